/*
 * Each static hook takes the listener as its first argument, followed by any event data. None of
 * the hooks reads either argument before returning, so calling one has no side effects.
 */
package wellenex;

import android.content.res.Configuration;

import org.chromium.ui.base.WindowAndroid;

/** Default no-op implementations of the window event callbacks. */
public abstract class ContentViewHooks {
    public static void onWindowAndroidChanged(WindowEventListener listener, WindowAndroid windowAndroid) {
    }

    public static void onFocusChanged(WindowEventListener listener, boolean z) {
    }

    public static void onAttached(WindowEventListener listener) {
    }

    public static void onConfigurationChanged(WindowEventListener listener, Configuration configuration) {
    }

    public static void onDetached(WindowEventListener listener) {
    }

    public static void onVisibilityChanged(WindowEventListener listener, boolean bl) {
    }
}
