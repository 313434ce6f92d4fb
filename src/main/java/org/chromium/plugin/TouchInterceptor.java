/*
 * Declares touch checks and touch dispatch, each answering with a boolean.
 */
package org.chromium.plugin;

import android.view.MotionEvent;

public interface TouchInterceptor
{
    boolean isPassThrough();
    boolean isOverlayActive();
    boolean shouldIntercept(MotionEvent event);
    boolean dispatchTouchEvent(MotionEvent event);
}
