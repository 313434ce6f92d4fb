/*
 * Runs a two-argument suspend block under a given coroutine context. The merged context state is
 * switched in before the call and restored in a finally block, whether the block returns or
 * throws.
 */
package wellenex;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineUtil {
    // Runs the block with the given context installed and restores the previous state afterwards.
    public static final Object executeWithContext(CoroutineContext coroutineContext, Object obj, Object obj2, Function2 block, Continuation continuation) {
        Object oldState = ContextMerger.updateContext(coroutineContext, obj2);
        try {
            // Wraps the caller's continuation so that the block resumes with coroutineContext as
            // its context.
            ContextContinuation contextContinuation = new ContextContinuation(continuation, coroutineContext);
            // A block that is not already a BaseContinuation gets one more wrapper: the empty
            // context selects the restricted wrapper, and any other context selects the general
            // one.
            if (!(block instanceof BaseContinuation)) {
                CoroutineContext context = contextContinuation.getContext();
                BaseContinuation wrapper = context == EmptyContext.INSTANCE ? new RestrictedContinuationWrapper(contextContinuation) : new ContinuationWrapper(contextContinuation, context);
                return ((Function2) FunctionCasts.checkFunctionCast(2, block)).invoke(obj, wrapper);
            }
            return ((Function2) FunctionCasts.checkFunctionCast(2, block)).invoke(obj, contextContinuation);
        } finally {
            // Runs on both normal return and exception, so the state saved by updateContext is put
            // back in either case.
            ContextMerger.restoreContext(coroutineContext, oldState);
        }
    }
}
