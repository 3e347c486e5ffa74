package valnovio

import com.jalnono.activities.vendorsearch.VendorSearchView
import mvp.PresenterView

/**
 * View side of the refine sheet; exposes the vendor search it refines.
 */
interface CuisineSheetView : PresenterView<CuisineSheetPresenter> {
    /**
     * Read once by the presenter in start(). It may be null.
     */
    val viewModel: VendorSearchView?
}
