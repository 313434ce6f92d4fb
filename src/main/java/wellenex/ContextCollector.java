/*
 * Adapts an Emitter so each emitted value is delivered inside a fixed CoroutineContext: the
 * constructor wraps the emitter in a SafeFlowCollector and caches a fold of the context, and emit
 * hands both to CoroutineUtil.executeWithContext.
 */
package wellenex;

import kotlin.coroutines.Continuation;

public final class ContextCollector implements Emitter {

    public final CoroutineContext context;
    public final Object foldedContext;
    public final SafeFlowCollector collector;

    public ContextCollector(Emitter emitter, CoroutineContext context) {
        this.context = context;
        // Folded once here, starting from 0, so each emit reuses the result instead of walking the
        // context again.
        this.foldedContext = context.fold(0, ContextElementCounter.countAll);
        this.collector = new SafeFlowCollector(emitter, null);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = CoroutineUtil.executeWithContext(this.context, value, this.foldedContext, this.collector, continuation);
        // A suspended call passes the COROUTINE_SUSPENDED marker back to the caller; any other
        // result is replaced by Unit.
        return result != CoroutineSingletons2.COROUTINE_SUSPENDED ? UnitValue.INSTANCE : result;
    }
}
