package wellenex;

/**
 * Stand-in for the bundled WebView engine's browser startup state (the engine is not shipped
 * here): whether the startup flush is skipped and whether renderers run unsandboxed.
 */
public final class BrowserState {
    private static final BrowserState INSTANCE = new BrowserState();

    public boolean skipStartupFlush;
    public boolean unsandboxedRenderer;

    public static BrowserState getInstance() {
        return INSTANCE;
    }

    public void setUnsandboxedRenderer(boolean unsandboxed) {
        unsandboxedRenderer = unsandboxed;
    }
}
