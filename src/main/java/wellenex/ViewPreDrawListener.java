/*
 * Before each draw of the plugin container, invalidates it when it is dirty, has children and has
 * a valid surface, and records the time of the first pre-draw.
 */
package wellenex;

import android.view.Surface;
import android.view.ViewTreeObserver;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PluginContainer view;
    public ViewPreDrawListener(PluginContainer qz) {
        view = qz;
    }

    @Override
    public final boolean onPreDraw() {
        if (view.isDirty() && view.getChildCount() > 0) {
            Surface surface = view.surface;
            if (surface != null && surface.isValid()) {
                view.invalidate();
            }
        }
        // Record the time of the first pre-draw only once.
        if (view.firstTouchTime <= 0L) {
            // A value of zero or below counts as unset; once it is stamped with the current time,
            // later pre-draws skip this block.
            view.firstTouchTime = System.currentTimeMillis();
            PluginContainer pluginContainer = view;
            pluginContainer.recordTiming(pluginContainer.firstTouchTime, "dur_first_predraw");
        }
        // Returning true lets the pending draw proceed.
        return true;
    }
}
