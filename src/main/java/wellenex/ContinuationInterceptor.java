package wellenex;

public interface ContinuationInterceptor extends ContextElement {
    /**
     * Both methods work on Continuation2 values and declare no checked exceptions.
     */
    Continuation2 interceptContinuation(Continuation2 continuation);

    void releaseInterceptedContinuation(Continuation2 continuation);
}
