/*
 * Drives four EdgeEffect glows, one per edge of a View, from two scroll callbacks that the
 * overscrollActive flag keeps apart. When the flag is false, onOverScrolled absorbs a fling into
 * an edge the moment the scroll first crosses its bound. When the flag is true, onScrollChanged
 * turns the pending overscrollX and overscrollY offsets into pulls scaled by the view's size.
 * Lighting one edge releases the opposite edge on the same axis.
 */
package wellenex;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.EdgeEffect;

public final class OverscrollEffects {
    public boolean overscrollActive;
    public int overscrollX;
    public int overscrollY;
    public final View view;
    public final EdgeEffect topEdge;
    public final EdgeEffect bottomEdge;
    public final EdgeEffect leftEdge;
    public final EdgeEffect rightEdge;

    public OverscrollEffects(ContextWrapper context, View view) {
        this.view = view;
        topEdge = new EdgeEffect(context);
        bottomEdge = new EdgeEffect(context);
        leftEdge = new EdgeEffect(context);
        rightEdge = new EdgeEffect(context);
    }

    /**
     * True while at least one of the four effects is still animating; false only once all have
     * finished.
     */
    public final boolean isActive() {
        return !this.topEdge.isFinished() || !this.bottomEdge.isFinished() || !this.leftEdge.isFinished() || !this.rightEdge.isFinished();
    }

    public final void onOverScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY, int scrollRangeX, int scrollRangeY, float maxOverScrollY) {
        if (this.overscrollActive) {
            return;
        }
        // Mode 0 is View.OVER_SCROLL_ALWAYS, which lets the vertical glows fire even when there is
        // no vertical range.
        if (scrollRangeY > 0 || this.view.getOverScrollMode() == 0) {
            this.overscrollY = 0;
            // Only the step that crosses the bound absorbs: going from 0 to -5 starts the top
            // glow, but a later step from -5 to -10 does not.
            if (scrollY < 0 && oldScrollY >= 0) {
                this.topEdge.onAbsorb((int) maxOverScrollY);
                if (!this.bottomEdge.isFinished()) {
                    this.bottomEdge.onRelease();
                }
            } else if (scrollY > scrollRangeY && oldScrollY <= scrollRangeY) {
                this.bottomEdge.onAbsorb((int) maxOverScrollY);
                if (!this.topEdge.isFinished()) {
                    this.topEdge.onRelease();
                }
            }
        }
        if (scrollRangeX > 0) {
            this.overscrollX = 0;

            if (scrollX < 0 && oldScrollX >= 0) {
                this.leftEdge.onAbsorb((int) maxOverScrollY);
                if (!this.rightEdge.isFinished()) {
                    this.rightEdge.onRelease();
                    return;
                }
                return;
            }
            if (scrollX > scrollRangeX && oldScrollX <= scrollRangeX) {
                this.rightEdge.onAbsorb((int) maxOverScrollY);
                if (!this.leftEdge.isFinished()) {
                    this.leftEdge.onRelease();
                    return;
                }
                return;
            }
        }
    }

    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!this.overscrollActive) {
            return;
        }
        // Calls whose coordinates differ from the view's current scroll position are ignored.
        if (scrollX != this.view.getScrollX() || scrollY != this.view.getScrollY()) {
            return;
        }
        // The third argument serves as the horizontal limit. With scrollX 0, overscrollX -30 and a
        // view 600 wide, the sum -30 is below 0, so the left glow is pulled by 30 / 600 = 0.05 and
        // the right glow is released.
        if (oldScrollX > 0) {
            int width = scrollX + this.overscrollX;
            if (width < 0) {
                this.leftEdge.onPull((float) -this.overscrollX / this.view.getWidth());
                if (!this.rightEdge.isFinished()) {
                    this.rightEdge.onRelease();
                }
            } else if (width > oldScrollX) {
                this.rightEdge.onPull((float) this.overscrollX / this.view.getWidth());
                if (!this.leftEdge.isFinished()) {
                    this.leftEdge.onRelease();
                }
            }
            this.overscrollX = 0;
        }
        // Vertical pulls are skipped when the fourth argument is at most 0, unless the over-scroll
        // mode is 0.
        if (oldScrollY <= 0 && this.view.getOverScrollMode() != 0) {
            return;
        }

        int height = scrollY + this.overscrollY;
        if (height < 0) {
            this.topEdge.onPull((float) -this.overscrollY / this.view.getHeight());
            if (!this.bottomEdge.isFinished()) {
                this.bottomEdge.onRelease();
            }
        } else if (height > oldScrollY) {
            this.bottomEdge.onPull((float) this.overscrollY / this.view.getHeight());
            if (!this.topEdge.isFinished()) {
                this.topEdge.onRelease();
            }
        }
        // Cleared so that each pending vertical offset is applied once.
        this.overscrollY = 0;
    }
}
