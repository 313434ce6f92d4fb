/*
 * A safe-mode strategy with id "noop" whose activation only logs a tag and always reports success.
 */
package wellenex;

/**
 * The no-op safe mode strategy.
 */
public final class SafeModeNoopStrategy implements SafeModeStrategy {
    @Override
    public final String getId() {
        return "noop";
    }

    @Override
    public final boolean activate() {
        Log2.log("WebViewSafeMode");
        return true;
    }
}
