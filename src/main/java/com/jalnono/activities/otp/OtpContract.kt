/*
 * Pairs the code screen's view and presenter. The view can show the code fragment and hand a user
 * back. The presenter holds the phone number, mobile flag, purpose, pending APICreateUser and
 * resend flag, and its onUserCreated routes a created user to the view.
 */
package com.jalnono.activities.otp

import mvp.BaseView
import mvp.OrderScreen
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APIUser

interface OtpContract {

    interface View2 : BaseView<Presenter> {
        fun showOtpFragment()
        fun returnUser(user: APIUser?)
    }

    interface Presenter : OrderScreen<View2> {
        fun getTelephoneNumber(): String?
        fun setTelephoneNumber(telephoneNumber: String?)
        fun getMobile(): Boolean?
        fun setMobile(mobile: Boolean?)
        fun getPurposeOfOtp(): String?
        fun setPurposeOfOtp(purposeOfOtp: String?)
        fun getApiCreateUser(): APICreateUser?
        fun setApiCreateUser(apiCreateUser: APICreateUser?)
        fun onUserCreated(user: APIUser?)
        fun isResendAllowed(): Boolean
        fun setResendAllowed(resendAllowed: Boolean)
    }

}
