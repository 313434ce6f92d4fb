/*
 * Connects a job's lifecycle to a CancelHandler, which is told about each cancellation, child
 * failure and completion. cancel does nothing if the state is already cancelled or is finishing
 * while cancelling. Otherwise it supplies a JobCancellationException when no cause is given and
 * goes through cancelInternal, which informs the handler before notifyCancelled runs. Both resume
 * methods forward straight to the handler, and completion reports a null cause to it.
 */
package wellenex;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public final class CancellableJob extends AbstractJob implements ChildJob, Cancellable {
    public final CancelHandler continuation;

    public CancellableJob(CoroutineContext coroutineContext, CancelHandler cancelHandler) {
        super(coroutineContext, true);
        this.continuation = cancelHandler;
    }

    @Override
    public void cancel(CancellationException cause) {
        Object _state;

        // The state is read once through the shared atomic updater, and that single snapshot
        // decides whether cancellation is already under way.
        _state = JobState.stateUpdater.get(this);
        if (_state instanceof CancelledState ||
                (_state instanceof FinishingState && ((FinishingState) _state).isCancelling()))
            return;

        if (cause == null) {
            cause = new JobCancellationException(cancelMessage(), null, this);
        }
        cancelInternal(cause);
    }

    @Override
    public void cancelInternal(CancellationException cause) {
        continuation.handleException(cause, true);
        notifyCancelled(cause);
    }

    public final boolean childCancelled(Throwable cause) {
        return continuation.handleException(cause, false);
    }

    @Override
    public void completeWith(Object value) {
        // The cast requires a Unit value; anything else throws ClassCastException before the
        // handler is reached.
        Unit unit = (Unit) value;
        continuation.handleException((Throwable) null, false);
    }

    @Override
    public Object resumeWithResult(Object value, Continuation continuation) {
        return this.continuation.resumeWithResult(value, continuation);
    }

    @Override
    public Object resumeWithValue(Object value) {
        return continuation.resumeWithValue(value);
    }

    @Override
    public void handleException(Throwable cause, boolean handled) {
        // The cause goes to the context's uncaught-exception handling only when the handler
        // rejects it and the caller has not already marked it handled.
        if (!continuation.handleException(cause, false) && !handled) {
            ExceptionHandling.handleUncaught(context, cause);
        }
    }
}
