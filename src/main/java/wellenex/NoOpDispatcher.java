/*
 * Provides a single shared ContextKey instance with no state or behaviour.
 */
package wellenex;

public final class NoOpDispatcher implements ContextKey {
    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();
}
