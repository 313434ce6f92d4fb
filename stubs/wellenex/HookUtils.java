package wellenex;

import android.content.ContextWrapper;

/**
 * Stand-in for the bundled WebView engine's view hook helpers (the engine is not shipped here):
 * the default hook changes nothing in a view.
 */
public final class HookUtils {
    private HookUtils() {}

    public static void applyDefault(ViewHook hook, ContextWrapper contextWrapper, boolean enabled) {
    }
}
