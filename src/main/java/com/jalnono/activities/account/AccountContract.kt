/*
 * Declares the two sides of the account screen. View2 is implemented by AccountActivity to switch
 * fragments and start the login and OTP screens. Presenter receives user actions, deep links and
 * activity results, and tells the view what to show. Presenter also exposes the current user as
 * LiveData, along with its loading state.
 */
package com.jalnono.activities.account

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import mvp.BaseView
import mvp.OrderScreen
import org.openapitools.client.model.APIUser

/**
 * Contract defining the View and Presenter interfaces for the Account screen.
 */
interface AccountContract {

    interface View2 : BaseView<Presenter> {

        fun showAccountDetails()
        fun showChangeEmailSent(email: String)
        fun showVerifyEmailSent(email: String)
        fun showInfoMessage(messageId: Int)
        fun showEditAccount()
        fun showEmailForm()
        fun navigateToLogin()
        fun openOtpScreen(phoneNumber: String, mobile: Boolean)
        fun showAccountOverview()
        fun showPasswordForm()
        fun showPasswordUpdate()
        fun showPhoneForm()
        fun showPhoneEntry()
    }

    interface Presenter : OrderScreen<View2> {

        fun getUser(): APIUser?
        fun onAccountDetailsRequested()
        fun onVerifyEmailRequested(email: String)
        fun showEmailForm()
        fun changePassword(current: String, new: String)
        fun showPasswordForm()
        fun changeEmail(newEmail: String, password: String)
        fun showAccountDetails()
        fun updateName(first_name: String, surname: String)
        fun logOut()
        fun updatePhoneNumber(phone: String)
        fun showPhoneEntry()
        /**
         * AccountActivity calls this with the user returned by the OTP screen.
         */
        fun onUserUpdated(user: APIUser)
        fun refresh()

        /**
         * Called from AccountActivity.onResume with the stored link, before start.
         */
        fun onDeepLink(uri: Uri)

        // Exposes the current user
        fun observeUser(): MutableLiveData<APIUser>

        /**
         * The spinner while a request runs; the forms leave the action button alone meanwhile.
         */
        fun showLoading()
        fun hideLoading()
        val isLoading: Boolean
        val isSubmitting: Boolean
        fun dismiss()
    }

}
