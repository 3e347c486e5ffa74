package com.jalnono;

import com.jalnono.backend.Backend;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** The stand-in back end for app tests: started once on a free port, the app's base-URL setting pointed at it. */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend start() throws IOException {
        if (backend == null) backend = Backend.start(0);
        System.setProperty("jalnono.baseUrl", backend.baseUrl());
        System.setProperty("stripe.apiBase", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
