// Stand-in for Square In-App Payments' sqip.Call (not served): a request made once, whose result goes to a
// callback on the main thread.
package sqip;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class Call<T> {
    private final Callable<T> request;
    private boolean executed;

    Call(Callable<T> request) {
        this.request = request;
    }

    /** Runs the request and posts its result to the callback on the main thread; a second call is refused. */
    public void enqueue(Callback<T> callback) {
        synchronized (this) {
            if (executed) throw new IllegalStateException("This call was already made");
            executed = true;
        }
        final T result;
        try {
            // The request runs here on the calling thread before enqueue returns, while Square's
            // call runs it in the background.
            result = request.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
