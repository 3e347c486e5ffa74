/*
 * Presenter contract the fragment calls: submit on the keyboard action, and onPasswordChanged
 * after every edit.
 */
package resetpassword

import mvp.BasePresenter

interface ResetPasswordPresenter : BasePresenter<Any> {

    fun submit()
    fun onPasswordChanged(password: String)
}
