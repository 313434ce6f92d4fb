package wellenex;

/**
 * Stand-in for the bundled WebView engine's pending URL check (the engine is not shipped here): the
 * checked name and the callback that SdkToGlueImpl.onUrlCheckDone answers once.
 */
public final class PendingUrlCheck {
    public final String name;
    public final Callback callback;

    public PendingUrlCheck(String name, Callback callback) {
        this.name = name;
        this.callback = callback;
    }

    /** Receives the result of one URL check. */
    public interface Callback {
        void onResult(int result, String name, String detailJson);
    }
}
