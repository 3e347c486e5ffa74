/*
 * A presenter contract that adds per-field checks for the first line, town and postcode.
 */
package app.addressentry

import mvp.BasePresenter

interface AddressValidator : BasePresenter<Any> {
    fun validateFirstLine(firstLine: String?)
    fun validateTown(town: String?)
    fun validatePostcode(postcode: String?)
}
