/*
 * Keeps the inherited displayFrame equal to the window's visible display frame, measured relative
 * to the view's top-left corner on screen. It computes the frame at construction and recomputes it
 * after every layout change.
 */
package wellenex;

import android.view.View;

public final class WindowOffsetTracker extends ViewObserverBase implements View.OnLayoutChangeListener {
    public final View view;

    public WindowOffsetTracker(View view) {
        this.view = view;
        view.addOnLayoutChangeListener(this);
        view.getWindowVisibleDisplayFrame(this.displayFrame);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Subtracting the view's screen position shifts the frame into view coordinates. For
        // example, a frame top of 50 with the view at screen y 200 gives a top of -150.
        this.displayFrame.offset(-location[0], -location[1]);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The frame is recomputed from scratch on every call, and the listener's bounds arguments
        // are ignored.
        this.view.getWindowVisibleDisplayFrame(this.displayFrame);
        int[] loc = new int[2];
        this.view.getLocationOnScreen(loc);
        this.displayFrame.offset(-loc[0], -loc[1]);
    }
}
