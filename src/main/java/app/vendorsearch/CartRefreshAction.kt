package app.vendorsearch

/**
 * Action that asks the search view model to open the map view
 */
class CartRefreshAction(private val viewModel: VendorSearchPresenter2) : () -> Unit {
    override fun invoke() {
        // No effect when the presenter's view model is null.
        viewModel.viewModel?.openMapView()
    }
}
