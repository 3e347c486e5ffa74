/*
 * Receives contact form events: the next action and changed first name, surname and phone values.
 */
package app.checkout2

import mvp.BasePresenter

interface ContactDetailsPresenter : BasePresenter<Any?> {

    fun onNextClicked()

    fun onFirstNameChanged(firstName: String)

    fun onPhoneChanged(phone: String)

    fun onSurnameChanged(surname: String)
}
