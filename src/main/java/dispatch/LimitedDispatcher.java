/*
 * An empty final subclass that adds nothing to j.
 */
package dispatch;

public final class LimitedDispatcher extends kotlinx.coroutines.internal.j {}
