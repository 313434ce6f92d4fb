package wellenex;

import kotlin.coroutines.Continuation;

public interface ContinuationInterceptor extends ContextElement {
    /**
     * Both methods work on Continuation values and declare no checked exceptions.
     */
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
