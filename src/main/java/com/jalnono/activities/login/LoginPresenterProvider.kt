/*
 * A factory handed to the base activity: each getValue call builds a new LoginPresenter, labelled
 * with that class's name.
 */
package com.jalnono.activities.login

import app.model.TypedValue2
import login.LoginContract
import login.LoginPresenter

class LoginPresenterProvider : TypedValue2<LoginContract>  {

    override fun getValue(): LoginContract {
        return LoginPresenter()
    }

    override fun getLabel(): String {
        return LoginPresenter::class.java.name
    }

}
