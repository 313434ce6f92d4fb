package wellenex;

public abstract class CoroutineUtil {
    // Runs the block with the given context installed and restores the previous state afterwards.
    public static final Object executeWithContext(CoroutineContext coroutineContext, Object obj, Object obj2, Block block, Continuation continuation) {
        Object oldState = ContextMerger.updateContext(coroutineContext, obj2);
        try {
            ContextContinuation contextContinuation = new ContextContinuation(continuation, coroutineContext);
            // Blocks that are not BaseContinuation get a wrapper. An empty context selects the
            // restricted wrapper.
            if (!(block instanceof BaseContinuation)) {
                CoroutineContext context = contextContinuation.getContext();
                BaseContinuation wrapper = context == EmptyContext.INSTANCE ? new RestrictedContinuationWrapper(contextContinuation) : new ContinuationWrapper(contextContinuation, context);
                return ((Block) FunctionCasts.checkFunctionCast(2, block)).invoke(obj, wrapper);
            }
            return ((Block) FunctionCasts.checkFunctionCast(2, block)).invoke(obj, contextContinuation);
        } finally {
            ContextMerger.restoreContext(coroutineContext, oldState);
        }
    }
}
