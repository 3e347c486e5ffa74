/*
 * Presenter contract for the signup form, with one callback per field losing focus or changing,
 * each taking the field's text as a String, plus onSubmit.
 */
package app.signup

import mvp.BasePresenter

interface SignUpPresenter : BasePresenter<Any> {
    fun onNameFocusLost(content: String)

    fun onPhoneFocusLost(content: String)

    fun onEmailFocusLost(content: String)

    fun onPasswordFocusLost(content: String)

    fun onAddressFocusLost(content: String)

    fun onBirthdateChanged(content: String)

    fun onPromoToggled(content: String)

    fun onTermsToggled(content: String)

    fun onSubmit()
}
