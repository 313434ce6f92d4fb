/*
 * Static wrappers over framework graphics and window calls: creating a named RenderNode, turning
 * off status-bar contrast enforcement and setting gesture-exclusion rects.
 */
package androidx.activity;

import android.graphics.RenderNode;
import android.view.View;
import android.view.Window;

import java.util.List;

public abstract class j {
    public static RenderNode f() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void l(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void n(List list, View view) {
        view.setSystemGestureExclusionRects(list);
    }

    /**
     * Anchors the node at the origin, so its bounds span 0..width and 0..height.
     */
    public static void k(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }
}
