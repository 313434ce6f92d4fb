/*
 * Abstract executor base joining AbstractExecutorService's submit and invoke logic with
 * AutoCloseable, for use in try-with-resources.
 */
package io.mirozo.app.thread;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseExecutorService extends AbstractExecutorService implements AutoCloseable {
    public static final int DEFAULT_COUNT = 0;

    static {
        new AtomicInteger(DEFAULT_COUNT);
    }
}
