/*
 * Builds a new OtpPresenter per call; unlike the other providers, its label is OtpContract's class
 * name.
 */
package com.jalnono.activities.otp

import app.model.TypedValue2

class OtpPresenterProvider : TypedValue2<OtpContract.Presenter>  {

    override fun getValue(): OtpContract.Presenter {
        return OtpPresenter()
    }

    override fun getLabel(): String {
        return OtpContract::class.java.name
    }

}
