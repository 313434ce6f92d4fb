package wellenex;

/**
 * Elements are looked up, removed and combined by ContextKey.
 */
public interface CoroutineContext {
    Object fold(Object initial, Block block);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
