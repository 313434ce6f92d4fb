/*
 * Holds the shared marker tokens NONE and PENDING. wrapResult swaps null for NullMarker.INSTANCE,
 * so a ValueWrapper never holds null.
 */
package wellenex;

public abstract class CoroutineUtils {
    public static final AngleWrapper NONE = new AngleWrapper("NONE");
    public static final AngleWrapper PENDING = new AngleWrapper("PENDING");

    public static final ValueWrapper wrapResult(Object value) {
        return new ValueWrapper(value == null ? NullMarker.INSTANCE : value);
    }

    public static final Flow createBuffered(BufferedFlow flow, CoroutineContext context, int bufferSize) {
        // A buffer size of 1 returns the flow unwrapped; any other size wraps it in a
        // ChannelFlowOperator with the given context.
        if (bufferSize == 1)
            return flow;
        return new ChannelFlowOperator(flow, context, -3, bufferSize);
    }
}
