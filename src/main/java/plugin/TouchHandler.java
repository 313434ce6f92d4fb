package plugin;

import android.view.MotionEvent;

import org.chromium.plugin.c;

/**
 * Every method returns false whatever the input, so no touch is ever claimed.
 */
public abstract class TouchHandler {
    public static boolean canHandle(c touchInterceptor) {
        return false;
    }

    public static boolean handleTouchEvent(c touchInterceptor, MotionEvent ev) {
        return false;
    }

    public static boolean isActive(c touchInterceptor) {
        return false;
    }
}
