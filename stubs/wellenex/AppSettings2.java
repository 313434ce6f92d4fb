package wellenex;

/**
 * Stand-in for the bundled WebView engine's pending URL check (the engine is not shipped here): the
 * checked name and the callback that SdkToGlueImpl.onUrlCheckDone answers once.
 */
public final class AppSettings2 {
    public final String name;
    public final Callback value;

    public AppSettings2(String name, Callback value) {
        this.name = name;
        this.value = value;
    }

    /** Receives the result of one URL check. */
    public interface Callback {
        void onResult(int result, String name, String detailJson);
    }
}
