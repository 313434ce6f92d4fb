/*
 * Static touch hooks that each ignore their arguments and return false, so no TouchInterceptor is
 * ever reported as handleable, handled or active.
 */
package plugin;

import android.view.MotionEvent;

import org.chromium.plugin.TouchInterceptor;

public abstract class TouchHandler {
    public static boolean canHandle(TouchInterceptor touchInterceptor) {
        return false;
    }

    public static boolean handleTouchEvent(TouchInterceptor touchInterceptor, MotionEvent ev) {
        return false;
    }

    public static boolean isActive(TouchInterceptor touchInterceptor) {
        return false;
    }
}
