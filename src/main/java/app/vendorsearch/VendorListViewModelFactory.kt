package app.vendorsearch

/**
 * Factory for creating vendor search presenter
 */
object VendorListViewModelFactory : () -> VendorSearchPresenter2 {
    /**
     * Each call builds a new presenter; no instance is cached or shared.
     */
    override fun invoke(): VendorSearchPresenter2 {
        return VendorSearchPresenter2()
    }
}
