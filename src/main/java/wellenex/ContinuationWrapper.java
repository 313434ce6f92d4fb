/*
 * Adapts a ContinuationDelegate to the callback and resume-listener interfaces while tracking a
 * ContinuationState owner. Dispatch, context and resume calls pass through to the delegate, and
 * resumeWithDefault resumes with the delegate's emptyValue. A tryResume that returns a non-null
 * token clears the owner through its atomic updater. cancelOwner, reached through onCancellation,
 * clears the owner at once and then registers a handler that releases it when the delegate is
 * cancelled.
 */
package wellenex;

public final class ContinuationWrapper implements ResumableCallback, ResumeListener {
    public final ContinuationDelegate continuation;

    public final ContinuationState owner;

    public ContinuationWrapper(ContinuationState continuationState, ContinuationDelegate continuationDelegate) {
        this.owner = continuationState;
        this.continuation = continuationDelegate;
    }

    public final void cancelOwner() {
        ContinuationState.ownerUpdater.set(owner, null);

        continuation.invokeOnCancellation(th -> releaseOwner(owner, this, (Throwable) th));
    }

    @Override
    public void dispatch(ContinuationResult result, int delaySeconds) {
        continuation.dispatch(result, delaySeconds);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.context;
    }

    // Clears the owner and releases it; used once a resumed continuation gets cancelled.
    public static final Unit clearOwnerAndRelease(ContinuationState owner, ContinuationWrapper wrapper, Throwable cause, Unit value, CoroutineContext context) {
        ContinuationState.ownerUpdater.set(owner, null);
        owner.release((Object) null);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancellation(CancelCause cause) {
        cancelOwner();
    }

    @Override
    public void resumeWith(Object value) {
        continuation.resumeWith(value);
    }

    @Override
    public void resumeWithDefault() {
        continuation.resumeWithValue(continuation.emptyValue);
    }

    @Override
    public AngleWrapper tryResume(Object value, CancelCause cause) {
        return tryResume((Unit) value);
    }

    public AngleWrapper tryResume(Unit c) {
        // The OwnerClearer built from this owner and wrapper is handed to the delegate as its
        // cancellation callback for this resume attempt.
        AngleWrapper result = continuation.tryResume(c, new OwnerClearer(this.owner, this, 0));
        // A non-null token means the resume was claimed, so the owner reference is dropped right
        // away.
        if (result != null) {
            ContinuationState.ownerUpdater.set(owner, null);
        }
        return result;
    }

    /**
     * Releases with a null token and returns Unit, which lets it serve as the body of the
     * cancellation lambda in cancelOwner.
     */
    public static final Unit releaseOwner(ContinuationState owner, ContinuationWrapper wrapper, Throwable cause) {
        owner.release((Object) null);
        return Unit.INSTANCE;
    }
}
