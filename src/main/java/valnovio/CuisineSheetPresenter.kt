package valnovio

import mvp.BasePresenter

/**
 * Presenter of the refine sheet.
 */
interface CuisineSheetPresenter : BasePresenter<CuisineSheetView> {
    /**
     * Called when the user dismisses the refine sheet.
     */
    fun onSheetDismissed()
}
