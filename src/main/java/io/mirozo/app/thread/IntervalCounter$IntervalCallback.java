/*
 * Callback whose onExecute receives the counter as an AtomicInteger.
 */
package io.mirozo.app.thread;

import java.util.concurrent.atomic.AtomicInteger;

public interface IntervalCounter$IntervalCallback {
    void onExecute(AtomicInteger count);
}
