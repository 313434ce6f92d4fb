/*
 * Resumes a continuation with the outcome stored in a ContinuationDelegate. Depending on the flag,
 * it resumes directly or resumes the wrapped continuation inside that continuation's thread
 * context.
 */
package wellenex;

import kotlin.coroutines.Continuation;

public abstract class ContinuationDispatchKt {
    public static final void dispatchResume(ContinuationDelegate continuationDelegate, Continuation continuation2, boolean undispatched) {
        // The state is read once, so the exception and the value come from the same snapshot: a
        // non-null exception becomes a ResultFailure, and otherwise the plain value is passed.
        Object obj = ContinuationDelegate.STATE.get(continuationDelegate);
        Throwable exception = continuationDelegate.getException(obj);
        Object resultFailure = exception != null ? new ResultFailure(exception) : continuationDelegate.getValue(obj);
        if (!undispatched) {
            continuation2.resumeWith(resultFailure);
            return;
        }
        // In the undispatched path the continuation must be a DispatchedContinuationImpl, or this
        // cast throws ClassCastException.
        DispatchedContinuationImpl dispatched = (DispatchedContinuationImpl) continuation2;
        Continuation delegate = dispatched.continuation;
        CoroutineContext context = delegate.getContext();
        Object oldValue = ThreadContextUtil.updateThreadContext(context, dispatched.countOrElement);
        // The thread context is set before resuming and restored on both normal and failing exits.
        // The restore is skipped only when an UndispatchedCompletion exists and its
        // clearThreadContext returns false.
        UndispatchedCompletion completion = oldValue != ThreadContextUtil.NO_THREAD_ELEMENTS ? UndispatchedSupport.updateCompletion(delegate, context, oldValue) : null;
        try {
            dispatched.continuation.resumeWith(resultFailure);
        } catch (Throwable th) {
            if (completion == null || completion.clearThreadContext()) {
                ThreadContextUtil.restoreThreadContext(context, oldValue);
            }
            throw th;
        }
        if (completion == null || completion.clearThreadContext()) {
            ThreadContextUtil.restoreThreadContext(context, oldValue);
        }
    }
}
