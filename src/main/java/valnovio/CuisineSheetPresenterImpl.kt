package valnovio

import com.jalnono.activities.vendorsearch.VendorSearchView

/**
 * Presenter of the refine sheet; ends the search's editing state when the
 * sheet is dismissed.
 */
class CuisineSheetPresenterImpl : CuisineSheetPresenter {
    private var view: CuisineSheetView? = null
    private var viewModel: VendorSearchView? = null

    override fun start() {
        // The view model is read once here, so attachView must come first or it stays null.
        viewModel = view?.viewModel
    }

    override fun attachView(view: CuisineSheetView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    fun unbindViewModel() {
        viewModel = null
    }

    override fun onSheetDismissed() {
        // Has no effect if start() never ran or unbindViewModel cleared the view model.
        viewModel?.isEditable()?.setValue(false)
    }
}
