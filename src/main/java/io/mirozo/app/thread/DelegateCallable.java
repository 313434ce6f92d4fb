/*
 * Base callable that returns null; CoreThreadPoolExecutor subclasses it to run a wrapped task.
 */
package io.mirozo.app.thread;

import java.util.concurrent.Callable;

class DelegateCallable<T> implements Callable<T> {
    public DelegateCallable() {
    }

    @Override
    public T call() throws Exception {
        return null;
    }
}
