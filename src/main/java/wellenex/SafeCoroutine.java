/*
 * Task that starts a coroutine block when it runs: the constructor builds a continuation with this
 * object as both receiver and completion, and run intercepts that continuation and resumes it with
 * Unit.
 */
package wellenex;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

public final class SafeCoroutine extends ExceptionLoggingTask {

    public final Continuation continuation;

    public SafeCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.continuation = CoroutineIntrinsics.createContinuation(this, this, block);
    }

    @Override
    public final void run() {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(this.continuation);
            DispatchedJobCoroutine.resume(UnitValue.INSTANCE, intercepted);
        } catch (Throwable th) {
            Throwable t;
            // A DispatchException is unwrapped to the throwable held in its b field, and the
            // coroutine fails with that value; the original throwable is still rethrown
            // afterwards.
            if (th instanceof DispatchException) {
                t = ((DispatchException) th).b;
            } else {
                t = th;
            }
            resumeWith(new ResultFailure(t));
            throw th;
        }
    }

}
