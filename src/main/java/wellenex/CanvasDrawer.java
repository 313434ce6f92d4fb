package wellenex;

import android.graphics.Canvas;

/**
 * Draws onto a canvas.
 */
public interface CanvasDrawer {
    /**
     * Draws the page at pageIndex onto the given canvas.
     */
    void draw(Canvas canvas, int pageIndex);
}
