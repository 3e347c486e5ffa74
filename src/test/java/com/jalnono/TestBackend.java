/*
 * Keeps one back end for the app's tests, and polls the Robolectric main looper for asynchronous
 * results. start creates the back end on first use and on every call points the app's base-URL
 * properties at it. await is the wait used everywhere: it idles the looper, checks a condition,
 * and sleeps, up to a fixed limit. logInDemoUser relies on both, since the repository call needs
 * the back end and its stored token arrives asynchronously.
 */
package com.jalnono;

import api.ApiCallback;
import app.basket.BasketStore;
import com.jalnono.backend.Backend;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.openapitools.client.model.APIUserAuthenticationToken;
import org.openapitools.client.model.APIUserLogin;
import org.robolectric.shadows.ShadowLooper;

/** The stand-in back end for app tests: started once on a free port, the app's base-URL setting pointed at it. */
public final class TestBackend {
    /**
     * Null until the first start; afterwards the same back end, with its data, serves every later
     * test.
     */
    private static Backend backend;

    private TestBackend() {
    }

    /**
     * Synchronized so two callers cannot both see null and start two back ends.
     */
    public static synchronized Backend start() throws IOException {
        if (backend == null) backend = Backend.start(0);
        // Set on every call, not only the first, so a test that pointed the app elsewhere is
        // restored by calling start again.
        System.setProperty("jalnono.baseUrl", backend.baseUrl());
        System.setProperty("stripe.apiBase", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms sleep, about 10 seconds plus looper time. The condition is
        // checked only after an idle, so even a condition that already holds idles the looper
        // once.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Logs the seed's demo user in through the app's repository, and waits for the stored user id. */
    public static void logInDemoUser() throws InterruptedException {
        // The callback is empty because the repository stores the token itself; the await below
        // watches for that stored token.
        BasketStore.INSTANCE.getRepository().login(new APIUserLogin().emailAddress("dana@example.com").password("Password1"),
                new ApiCallback<APIUserAuthenticationToken>() {
                    @Override
                    public void onSuccess(APIUserAuthenticationToken token) {
                    }
                });
        await(() -> BasketStore.INSTANCE.getRepository().getAuthenticationToken() != null);
    }
}
