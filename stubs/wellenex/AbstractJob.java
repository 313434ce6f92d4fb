package wellenex;

/**
 * Stand-in for the bundled WebView engine's coroutine job (kotlinx.coroutines' AbstractCoroutine,
 * renamed; the engine is not shipped here): the context it runs in and whether it starts active.
 */
public abstract class AbstractJob {
    public final CoroutineContext parentContext;
    public final boolean active;

    protected AbstractJob(CoroutineContext parentContext, boolean active) {
        this.parentContext = parentContext;
        this.active = active;
    }
}
