/*
 * Hosts the code-entry screen. onPresenterLoaded copies the caller's extras into the OtpContract
 * presenter and onResume calls start() on it. The presenter in turn asks this activity to show
 * OtpFragment or to return a user, which goes back to the caller under the key "user" with
 * RESULT_OK.
 */
package com.jalnono.activities.otp

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.model.TypedValue2
import app.otp.OtpFragment
import com.jalnono.R
import mvp.MvpPresenter
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUser

class OtpActivity : MvpActivity<ViewBinding, OtpContract.Presenter, OtpContract.View2>(), OtpContract.View2 {
    var otpPresenter: OtpContract.Presenter? = null

    override fun returnUser(user: APIUser?) {
        val intent = Intent()
        intent.putExtra("user", user)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun createPresenterFactory(): TypedValue2<out OtpContract.Presenter> {
        return OtpPresenterProvider()
    }

    override fun showOtpFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            OtpFragment()
        )
        fragmentTransaction.commit()
    }

    override fun onPresenterLoaded(presenter: MvpPresenter) {
        this.otpPresenter = presenter as OtpContract.Presenter
        // These values must be in place before start(), which finishes the screen when the
        // telephone number, mobile flag or purpose is missing.
        presenter.setTelephoneNumber(
            intent?.extras?.getString("telephoneNumber")
        )
        // getBoolean gives false for a missing key, so mobile is null only when the intent carries
        // no extras at all.
        otpPresenter?.setMobile(
            intent?.extras?.getBoolean("mobile")
        )
        otpPresenter?.setPurposeOfOtp(
            intent?.extras?.getString("purposeOfOtp")
        )
        // Passed on only when present, otherwise the presenter keeps its earlier value; a value of
        // another type makes the cast throw.
        val apiCreateUser = intent?.extras?.getSerializable("apiCreateUser")
        if (apiCreateUser != null) {
            otpPresenter?.setApiCreateUser(
                apiCreateUser as APICreateUser
            )
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_layout)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        val basket = menu.findItem(R.id.basket)
        basket.setVisible(false)
        return true
    }

    override fun onResume() {
        super.onResume()
        otpPresenter?.start()
    }
}
