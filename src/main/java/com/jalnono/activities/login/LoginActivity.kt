/*
 * Hosts the login flow. The presenter built by LoginPresenterProvider is stored once the base
 * activity loads it, and it then drives this activity through the LoginView callbacks: swapping
 * fragments, showing dialogs, linking the user and finishing. A deep-link URI from the launching
 * or a later intent waits in a field until the next onResume, which hands it to the presenter
 * before calling start().
 */
package com.jalnono.activities.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.base.SuccessCallbackAdapter
import app.basket.BasketStore
import api.ApiCallback
import app.login.email.EmailAddressFragment
import app.model.TypedValue2
import app.model.BrazeUsers.UserLinker
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnono.R
import app.dialog.DialogAction
import login.LoginContract
import login.LoginView
import mvp.MvpPresenter
import resetpassword.ResetPasswordFragment

class LoginActivity : MvpActivity<ViewBinding, LoginContract, LoginView>(), LoginView {
    /**
     * Set in onCreate from the extra with a default of -1, so it is -1 rather than null when the
     * launching intent lacks that extra.
     */
    private var selectedDrawerItemId: Long? = null
    private var deepLinkUri: Uri? = null
    var loginPresenter: LoginContract? = null

    override fun showDialog(action: DialogAction?) {
        action?.show(this)
    }

    override fun createPresenterFactory(): TypedValue2<out LoginContract> {
        return LoginPresenterProvider()
    }

    override fun getCustomerId(): Long? {
        return selectedDrawerItemId
    }

    override fun onPresenterLoaded(presenter: MvpPresenter) {
        this.loginPresenter = presenter as LoginContract
    }

    override fun showResetPassword() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            ResetPasswordFragment()
        )
        fragmentTransaction.commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK reply to request code 7348 reaches the presenter; every result
            // still goes on to super.
            if (requestCode == 7348) {
                loginPresenter?.onSignUpComplete()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_layout)
        this.deepLinkUri = intent?.data
        this.selectedDrawerItemId = intent?.getLongExtra("selectedDrawerItemId", -1)
    }

    public override fun onNewIntent(intent: Intent?) {
        val dataString = intent?.dataString
        super.onNewIntent(intent)
        // Stored for the onResume that follows, which hands it on; the activity's intent property
        // is not replaced here.
        this.deepLinkUri = intent?.data
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        val basket = menu.findItem(R.id.basket)
        // Expects the menu to hold an item R.id.basket; it is hidden on every prepare.
        basket.setVisible(false)
        return true
    }

    override fun onResume() {
        super.onResume()

        val uri = deepLinkUri
        if (uri != null) {
            loginPresenter?.handleDeepLink(uri)
            // Cleared so later resumes do not hand the same link to the presenter again.
            deepLinkUri = null
        }

        loginPresenter?.start()
    }

    override fun setUserId(userId: String?) {
        // A null id leaves the method through the elvis return, so no linking happens.
        UserLinker.linkUser(
            applicationContext,
            userId ?: return
        )
    }

    override fun onLoginSuccess() {
        val applicationContext = applicationContext
        // The device is registered for push messages under the new user.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(SuccessCallbackAdapter(1) { token: String ->
            BasketStore.repository.fetchVendorMenu(token, object : ApiCallback<Void?>() {
                // The empty onSuccess means nothing here uses the call's result.
                override fun onSuccess(result: Void?) {}
            })
        })
    }

    override fun showWelcome() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            EmailAddressFragment()
        )
        fragmentTransaction.commit()
    }

    override fun navigateHome() {
        // CLEAR_TOP removes activities above the app's launch activity before this one finishes;
        // the package must declare a launch intent or the !! throws.
        startActivity(packageManager.getLaunchIntentForPackage(packageName)!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun finishLogin() {
        setResult(RESULT_OK)
        finish()
    }

}
