package com.jalnono.activities.account

import android.net.Uri
import androidx.lifecycle.o0_2
import mvp.BaseView
import mvp.OrderScreen
import org.openapitools.client.model.APIUser

/**
 * Contract defining the View and Presenter interfaces for the Account screen.
 */
interface AccountContract {

    /**
     * Each call replaces what the account screen shows or starts another screen.
     */
    interface View2 : BaseView<Presenter> {

        fun showAccountDetails()
        /**
         * The address is shown in the confirmation message.
         */
        fun showChangeEmailSent(email: String)
        fun showVerifyEmailSent(email: String)
        fun showInfoMessage(messageId: Int)
        fun showEditAccount()
        fun showEmailForm()
        fun navigateToLogin()
        fun openOtpScreen(phoneNumber: String, mobile: Boolean)
        fun showDeleteConfirmation()
        fun showPasswordForm()
        fun showPasswordUpdate()
        fun showPhoneForm()
        fun showPhoneEntry()
    }

    interface Presenter : OrderScreen<View2> {

        fun getUser(): APIUser?
        fun onAccountDetailsRequested()
        fun onVerifyEmailRequested(email: String)
        fun onEditEmail()
        /**
         * Takes the current and the new password together.
         */
        fun changePassword(current: String, new: String)
        fun onEditPassword()
        fun changeEmail(newEmail: String, password: String)
        fun onEditName()
        fun updateName(firstName: String, lastName: String)
        fun onDeleteAccount()
        fun changePhone(phone: String)
        fun onEditPhone()
        fun onUserUpdated(user: APIUser)
        fun refresh()

        /**
         * Receives the link from the launching or newest intent.
         */
        fun onDeepLink(uri: Uri)

        // Exposes the current user
        fun observeUser(): o0_2<APIUser?>
    }

}
