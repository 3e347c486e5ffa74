package app.vendorsearch

import io.reactivex.observers.DisposableObserver

/**
 * Subscriber that asks the presenter to reload on every emitted item
 */
class VendorSearchSubscriber(private val viewModel: VendorSearchPresenter2) : DisposableObserver<Any>() {
    override fun onComplete() {}

    override fun onError(t: Throwable) {}

    /**
     * The emitted value is ignored; each emission only triggers a staleness check.
     */
    override fun onNext(o: Any) {
        viewModel.reloadIfStale()
    }
}
