/*
 * A frame layout that refuses ordinary touch dispatch, so its children get touches only when the
 * host explicitly forwards them through dispatchToSuper.
 */
package org.chromium.ttmp;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchPassThroughLayout extends FrameLayout {

    public TouchPassThroughLayout(Context context) {
        super(context);
    }

    public boolean dispatchToSuper(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    // Touches reach the children only through dispatchToSuper.
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
