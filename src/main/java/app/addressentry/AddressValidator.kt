package app.addressentry

import app.presenter.BasePresenter

/**
 * Each method takes the raw field text; the shown presenter treats null and empty alike.
 */
interface AddressValidator : BasePresenter {
    fun validateFirstLine(firstLine: String?)
    fun validateTown(town: String?)
    fun validatePostcode(postcode: String?)
}
