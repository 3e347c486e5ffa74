/*
 * Hosts the account screens as fragments swapped in one container, driven by a presenter that
 * MvpActivity gets from PresenterFactory and hands over in onPresenterLoaded. A deep link from the
 * launching intent or a new intent is held until onResume, passed to the presenter, then cleared.
 * The login and OTP screens are started for results under their own request codes, which
 * onActivityResult turns into refresh, finish or onUserUpdated calls. Each form is pushed under
 * its class name as back-stack name, so its result screen can pop that entry first and Back skips
 * the finished form.
 */
package com.jalnono.activities.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import account.AccountFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import app.base.MvpActivity
import changephone.ChangePhoneFragment
import changephone.PhoneChangedFragment
import com.jalnono.R
import com.jalnono.activities.login.LoginActivity
import com.jalnono.activities.otp.OtpActivity
import app.account.email.ChangeEmailFragment
import app.account.email.EmailChangedFragment
import account2.EmailSentFragment
import app.model.TypedValue2
import mvp.MvpPresenter
import app.name.ChangeNameFragment
import app.name.NameChangedFragment
import org.openapitools.client.model.APIUser
import app.account.password.ChangePasswordFragment
import app.account.password.PasswordChangedFragment

/**
 * Activity for managing user account settings and profile information.
 */

class AccountActivity : MvpActivity<ViewBinding, AccountContract.Presenter, AccountContract.View2>(), AccountContract.View2 {

    /**
     * Stays null until onPresenterLoaded; every call goes through ?. so nothing reaches the
     * presenter before then.
     */
    var accountPresenter: AccountContract.Presenter? = null
    private var pendingUri: Uri? = null
    /**
     * Fixed at 1L; it is sent to LoginActivity and also returned by getCustomerId.
     */
    private val selectedDrawerItemId: Long? = 1L
    /**
     * The last snackbar shown; the account overview dismisses it when its view goes.
     */
    var snackbar: Snackbar? = null

    // ----------------- LIFE-CYCLE METHODS ----------------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_standard_layout)

        // An intent with no data uri gives null, which leaves nothing to deliver in onResume.
        val data = intent
        val uri = data?.data

        this.pendingUri = uri
    }

    /**
     * Only pendingUri records the new link; setIntent is not called, so getIntent still returns
     * the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.dataString
        super.onNewIntent(intent)
        pendingUri = intent?.data
    }

    override fun onResume() {
        super.onResume()
        // The link reaches the presenter before start. pendingUri is cleared even when the
        // presenter is still null, so each link is handled at most once.
        pendingUri?.let {
            accountPresenter?.onDeepLink(it)
            pendingUri = null
        }
        accountPresenter?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 656 is the code navigateToLogin uses. A successful login refreshes the presenter; any
        // other result, such as the user backing out, finishes this activity.
        if (requestCode == 656) {
            if (resultCode == Activity.RESULT_OK) {
                accountPresenter?.refresh()
            } else {
                finish()
            }
        }

        // 43789 is the code openOtpScreen uses. The returned user is applied only on RESULT_OK
        // with a "user" extra, and the cast throws if that extra is not an APIUser.
        if (resultCode == Activity.RESULT_OK && requestCode == 43789) {
            data?.let {
                if (it.hasExtra("user")) {
                    accountPresenter?.let { presenter ->
                        val pasketUser = it.getSerializableExtra("user") as APIUser
                        presenter.onUserUpdated(pasketUser)
                    }
                }
            }
        }
    }


    // ----------------- VIEW METHODS ----------------- //


    override fun showPasswordForm() {
        val t = supportFragmentManager.beginTransaction()
        // The class name is the back-stack name that showPasswordUpdate later pops by.
        t.addToBackStack(ChangePasswordFragment::class.java.name)
        t.replace(R.id.fragment_container, ChangePasswordFragment())
        t.commit()
    }

    override fun showPasswordUpdate() {
        // Removes the password form and everything above it. popBackStack is queued rather than
        // run at once, but it runs before the commit below because both wait on the same queue. If
        // no entry has that name, nothing is popped.
        supportFragmentManager.popBackStack(
            ChangePasswordFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(PasswordChangedFragment::class.java.name)
        val pass = PasswordChangedFragment()
        t.replace(R.id.fragment_container, pass)
        t.commit()
    }

    override fun showAccountDetails() {
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(ChangeNameFragment::class.java.name)
        t.replace(R.id.fragment_container, ChangeNameFragment())
        t.commit()
    }

    override fun showEmailForm() {
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(ChangeEmailFragment::class.java.name)
        t.replace(R.id.fragment_container, ChangeEmailFragment())
        t.commit()
    }

    override fun showPhoneForm() {
        // Pops the entry that showPhoneEntry pushed and puts the phone-changed screen in its
        // place.
        supportFragmentManager.popBackStack(
            ChangePhoneFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(PhoneChangedFragment::class.java.name)
        val pass = PhoneChangedFragment()
        t.replace(R.id.fragment_container, pass)
        t.commit()
    }

    override fun showPhoneEntry() {
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(ChangePhoneFragment::class.java.name)
        t.replace(R.id.fragment_container, ChangePhoneFragment())
        t.commit()
    }

    override fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("selectedDrawerItemId", selectedDrawerItemId)
        startActivityForResult(intent, 656)
    }

    override fun openOtpScreen(phoneNumber: String, mobile: Boolean) {
        val intent = Intent(this, OtpActivity::class.java)
        intent.putExtra("mobile", mobile)
        intent.putExtra("telephoneNumber", phoneNumber)
        intent.putExtra("purposeOfOtp", "changePhoneNumber")
        startActivityForResult(intent, 43789)
    }

    override fun showChangeEmailSent(email: String) {
        // The two ChangeEmailFragment classes come from different packages, so their back-stack
        // names differ and each needs its own pop.
        supportFragmentManager.popBackStack(
            emailchange.ChangeEmailFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        supportFragmentManager.popBackStack(
            ChangeEmailFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(EmailSentFragment::class.java.name)
        val fragment = EmailSentFragment()
        // The change path and the verify path differ only in body_string_id and in which email
        // form entries are popped.
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putInt("body_string_id", R.string.change_email_sent_message)
        fragment.arguments = bundle
        t.replace(R.id.fragment_container, fragment)
        t.commit()
    }

    override fun showVerifyEmailSent(email: String) {
        supportFragmentManager.popBackStack(
            emailchange.ChangeEmailFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(EmailSentFragment::class.java.name)
        val fragment = EmailSentFragment()
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putInt("body_string_id", R.string.verify_email_sent_message)
        fragment.arguments = bundle
        t.replace(R.id.fragment_container, fragment)
        t.commit()
    }

    override fun showInfoMessage(messageId: Int) {
        // Removes the sent screen; the replace below adds no back-stack entry, so Back does not
        // undo it.
        supportFragmentManager.popBackStack(
            EmailSentFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val t = supportFragmentManager.beginTransaction()
        val message = EmailChangedFragment()
        val bundle = Bundle()
        bundle.putInt("body_string_id", messageId)
        message.arguments = bundle
        t.replace(R.id.fragment_container, message)
        t.commit()
    }

    override fun showEditAccount() {
        supportFragmentManager.popBackStack(
            ChangeNameFragment::class.java.name,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val t = supportFragmentManager.beginTransaction()
        t.addToBackStack(NameChangedFragment::class.java.name)
        t.replace(R.id.fragment_container, NameChangedFragment())
        t.commit()
    }

    override fun showAccountOverview() {
        // Not added to the back stack, unlike the forms.
        val t = supportFragmentManager.beginTransaction()
        t.replace(R.id.fragment_container, AccountFragment())
        t.commit()
    }

    override fun createPresenterFactory(): TypedValue2<AccountContract.Presenter> {
        return PresenterFactory()
    }

    /**
     * Each getValue call builds a new AccountPresenter; the label is AccountContract's fully
     * qualified class name.
     */
    class PresenterFactory : TypedValue2<AccountContract.Presenter> {
        override fun getValue(): AccountContract.Presenter {
            return AccountPresenter()
        }

        override fun getLabel(): String {
            return AccountContract::class.java.name
        }
    }

    override fun onPresenterLoaded(presenter: MvpPresenter) {
        // The cast throws ClassCastException if the presenter is of any other type.
        this.accountPresenter = presenter as AccountContract.Presenter
    }

    /** The snackbar is kept, so that the account overview can dismiss it when its view goes. */
    override fun showSnackbar(message: String, actionText: String?, action: Function0<Unit>?) {
        // A new call replaces the reference without dismissing the previous snackbar.
        snackbar = makeSnackbar(message, actionText, action).also { it.show() }
    }

    override fun getCustomerId(): Long? {
        return selectedDrawerItemId
    }
}
