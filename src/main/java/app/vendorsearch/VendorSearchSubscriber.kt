package app.vendorsearch

import subscription.BaseSubscriber

/**
 * Subscriber that asks the presenter to reload on every emitted item
 */
class VendorSearchSubscriber(private val viewModel: VendorSearchPresenter2) : BaseSubscriber<Any>() {
    override fun onCompleted() {}

    override fun onError(t: Throwable) {}

    /**
     * The emitted value is ignored; each emission only triggers a staleness check.
     */
    override fun onNext(o: Any) {
        viewModel.reloadIfStale()
    }
}
