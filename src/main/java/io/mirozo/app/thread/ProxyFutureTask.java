/*
 * Future wrapper that forwards cancel and the status queries to the wrapped future but changes
 * get. Instead of throwing, get returns null on failure, interruption or timeout, and tells
 * ExceptionCollector to forget the failure's cause.
 */
package io.mirozo.app.thread;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ProxyFutureTask<V> implements Future<V> {
    private Future<?> mOrigin;

    public ProxyFutureTask(Future<V> future) {
        this.mOrigin = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.mOrigin.cancel(mayInterruptIfRunning);
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        // An ExecutionException contributes its cause, and any other exception, such as a
        // cancellation, is itself the cause. Interruption re-sets the thread's interrupt flag and
        // leaves cause null, so nothing is removed.
        Throwable cause = null;
        try {
            return (V) this.mOrigin.get();
        } catch (ExecutionException e) {
            cause = e.getCause();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            cause = e;
        }
        if (cause != null) {
            ExceptionCollector.getInstance().removeException(cause);
        }
        return null;
    }

    @Override
    public boolean isCancelled() {
        return this.mOrigin.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.mOrigin.isDone();
    }

    @Override
    public V get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Throwable cause = null;
        try {
            // A TimeoutException is caught by the generic branch, so callers never see it. They
            // get null and must check isDone to tell a timeout from a null result.
            return (V) this.mOrigin.get(timeout, timeUnit);
        } catch (ExecutionException e) {
            cause = e.getCause();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            cause = e;
        }
        if (cause != null) {
            ExceptionCollector.getInstance().removeException(cause);
        }
        return null;
    }
}
