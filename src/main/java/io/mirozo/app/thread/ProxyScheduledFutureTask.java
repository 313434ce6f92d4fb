/*
 * ScheduledFuture wrapper with the same contract as ProxyFutureTask. Delay, ordering, cancel and
 * status calls go straight to the wrapped future, while both get methods swallow failures, return
 * null and remove the cause from ExceptionCollector.
 */
package io.mirozo.app.thread;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ProxyScheduledFutureTask<V> implements ScheduledFuture<V> {
    private ScheduledFuture<?> mOrigin;

    public ProxyScheduledFutureTask(ScheduledFuture<?> realFuture) {
        this.mOrigin = realFuture;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.mOrigin.cancel(mayInterruptIfRunning);
    }

    @Override
    public V get() throws ExecutionException, InterruptedException {
        // Example: a task that threw IllegalStateException yields an ExecutionException whose
        // cause, the IllegalStateException, is removed from the collector by its hash code. A null
        // result here can therefore mean either a null value or a failure.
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
    public long getDelay(TimeUnit unit) {
        return this.mOrigin.getDelay(unit);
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
    public int compareTo(Delayed o) {
        // Ordering is delegated, so the proxy sorts against o exactly as the wrapped future would.
        return this.mOrigin.compareTo(o);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        Throwable cause = null;
        try {
            // A timeout lands in the generic catch and goes to removeException, which does nothing
            // unless that exception was registered. This method therefore never throws
            // TimeoutException.
            return (V) this.mOrigin.get(timeout, unit);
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
