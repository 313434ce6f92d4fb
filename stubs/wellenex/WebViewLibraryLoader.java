package wellenex;

import org.chromium.base.library_loader.ProcessInitException;

/**
 * Stand-in for the bundled WebView engine's native library loader (the engine's libraries are not
 * shipped here): never initialized, and ensureInitialized fails as a missing library would.
 */
public final class WebViewLibraryLoader {
    public static final WebViewLibraryLoader instance = new WebViewLibraryLoader();
    public static final WebViewLibraryLoader state = instance;

    private WebViewLibraryLoader() {}

    public boolean isInitialized() {
        return false;
    }

    public void ensureInitialized() throws ProcessInitException {
        throw new ProcessInitException("the bundled WebView engine's libraries are not available");
    }
}
