/*
 * Adapts RxJava's single-result observer to the app's callback style: a subclass must handle
 * success and may choose how to handle failure.
 */
package api;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * What the app hands the repository to hear how one request ended: onSuccess with the answer
 * (null for a request whose answer has no body), onError with the failure. Callers that name the
 * failure onFailure override that instead; onError passes the failure on to it.
 */
public abstract class ApiCallback<T> extends DisposableSingleObserver<T> {

    @Override
    public abstract void onSuccess(T result);

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Empty by default, so callers that override neither this nor onError ignore failures.
     */
    public void onFailure(Throwable e) {
    }
}
