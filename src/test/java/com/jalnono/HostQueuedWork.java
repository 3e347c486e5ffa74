/*
 * Robolectric shadow for QueuedWork whose addFinisher does nothing. No finisher runnable is ever
 * kept, so nothing is left behind for a later wait to block on.
 */
package com.jalnono;

import android.app.QueuedWork;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's queue of shared-preference writes (named in robolectric.properties): the host runs the queued writes
 * before a caller of apply() goes on, so it keeps no waiters for them. Between tests it drops the queued writes and
 * the waiters one list at a time; a worker that outlives a test (Braze's) and saves just then could keep a waiter
 * whose write was dropped, and its next save, which the next application's onCreate waits for, would wait for ever.
 */
@Implements(value = QueuedWork.class, isInAndroidSdk = false)
public class HostQueuedWork {
    /**
     * The runnable passed in is dropped and never run or stored.
     */
    @Implementation
    protected static void addFinisher(Runnable finisher) {
    }
}
