/*
 * Holds the code screen's data in plain fields filled by OtpActivity and decides in start()
 * whether the screen may run. start() needs the phone number, mobile flag and purpose, picks a
 * toolbar title from the purpose, and asks the view for the code fragment only once. Once the view
 * is detached, calls to it do nothing.
 */
package com.jalnono.activities.otp

import app.base.BasePresenter
import mvp.BaseView
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUser

class OtpPresenter : BasePresenter(), OtpContract.Presenter {

    private var view: OtpContract.View2? = null
    private var telephoneNumber: String? = null
    private var mobile: Boolean? = null
    private var purposeOfOtp: String? = null
    private var apiCreateUser: APICreateUser? = null
    /**
     * Only stored and read back through the contract; nothing in this class acts on it.
     */
    private var resendAllowed = false
    /**
     * Limits showOtpFragment to the first start, so later resumes do not replace a fragment
     * already shown.
     */
    private var firstStart = true

    override fun setResendAllowed(resendAllowed: Boolean) {
        this.resendAllowed = resendAllowed
    }

    override fun setApiCreateUser(apiCreateUser: APICreateUser?) {
        this.apiCreateUser = apiCreateUser
    }

    override fun attachView(view: OtpContract.View2) {
        this.view = view
    }

    override fun setPurposeOfOtp(purposeOfOtp: String?) {
        this.purposeOfOtp = purposeOfOtp
    }

    override fun onUserCreated(user: APIUser?) {
        view?.returnUser(user)
    }

    override fun getPurposeOfOtp(): String? {
        return this.purposeOfOtp
    }

    override fun onDestroy() {}

    /**
     * The code screens call this when a request has ended: the spinner goes and the action button
     * stays as they set it.
     */
    override fun hideActionButton() {
        hideSpinner()
    }

    override fun getTelephoneNumber(): String? {
        return this.telephoneNumber
    }

    override fun isResendAllowed(): Boolean {
        return resendAllowed
    }

    override fun setTelephoneNumber(telephoneNumber: String?) {
        this.telephoneNumber = telephoneNumber
    }

    override fun getApiCreateUser(): APICreateUser? {
        return this.apiCreateUser
    }

    override fun getView(): BaseView<*>? {
        return view
    }

    override fun start() {
        if (mobile == null || telephoneNumber == null || purposeOfOtp == null) {
            finish()
        } else {
            // Example: number set, mobile false and purpose "signup" pass the check above, get the
            // title "Register" and, on the first call only, the fragment; purpose "login" reaches
            // the last branch and finishes.
            if (purposeOfOtp == "signup") {
                setToolbarTitle("Register")
            } else if (purposeOfOtp == "changePhoneNumber") {
                setToolbarTitle("Profile")
            } else {
                // Any other purpose also ends the screen; the return skips showing the fragment.
                finish()
                return
            }
            if (firstStart) {
                view?.showOtpFragment()
                firstStart = false
            }
        }
    }

    override fun detachView() {
        view = null
    }

    override fun setMobile(mobile: Boolean?) {
        this.mobile = mobile
    }

    override fun getMobile(): Boolean? {
        return this.mobile
    }
}
