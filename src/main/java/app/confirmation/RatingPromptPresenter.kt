/*
 * Presenter contract for the rating prompt, typed to RatingPromptView through PresenterView.
 */
package app.confirmation

import confirmation.ConfirmationPresenter
import mvp.PresenterView
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIVendor

interface RatingPromptPresenter :
        PresenterView<RatingPromptView> {
    fun refresh()

    /**
     * Returns the ConfirmationPresenter, which holds the confirmed order and its vendor.
     */
    fun getConfirmationPresenter(): ConfirmationPresenter

    fun openOrderVendor(order: APIOrder, vendor: APIVendor)

    fun openVendorOrder(order: APIOrder, vendor: APIVendor)
}
