/*
 * Both outcomes clear the map entry before anything else runs. As a result, a request of the same
 * type started from the caller's own callback is not undone by this removal.
 */
package app.repository;

import app.basket.BasketStore;
import app.model.RequestFailure;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.NoSuchElementException;

/**
 * The observer every request is subscribed with (see ApiRepository.wrapCallback). When the request
 * ends it takes the request type out of the in-progress map, unless a newer request of that type has
 * replaced the id, and then tells the caller's observer. A failure is also published on BasketStore's
 * error line as a RequestFailure, before the caller hears of it.
 */
public class CacheRemovalCallback extends DisposableSingleObserver<Object> {
    private final AuthRequestType requestType;
    private final long requestId;
    private final ApiRepository repository;
    private final DisposableSingleObserver<Object> context;

    @SuppressWarnings("unchecked")
    public CacheRemovalCallback(AuthRequestType requestType, long requestId, ApiRepository repository,
                                DisposableSingleObserver<?> context) {
        this.requestType = requestType;
        this.requestId = requestId;
        this.repository = repository;
        // The unchecked cast lets one class serve observers of any result type. Whatever the
        // request emits is passed on as is, so the caller's observer must accept the request's
        // type.
        this.context = (DisposableSingleObserver<Object>) context;
    }

    @Override
    public void onSuccess(Object value) {
        // e.g. request 7 of a type ends after request 8 of that type started: the map holds 8,
        // remove(type, 7) leaves it, and 8 still counts as in progress.
        repository.getNetworkOperationsInProgressMap().remove(requestType, requestId);
        context.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        repository.getNetworkOperationsInProgressMap().remove(requestType, requestId);
        // A request whose answer has no body (Void) ends without an item: that is its success.
        if (e instanceof NoSuchElementException) {
            // Null is the only value a Void observer can get, and this path publishes nothing to
            // BasketStore.
            context.onSuccess(null);
            return;
        }
        // The failure carries requestType, so listeners can tell which kind of request failed.
        BasketStore.INSTANCE.publishError(new RequestFailure(requestType, e));
        context.onError(e);
    }
}
