package org.chromium.android_webview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the bundled WebView engine's access of AwContents to its WebView's superclass
 * methods (AwContents.InternalAccessDelegate in the engine, which is not shipped here).
 */
public interface InternalAccessDelegate {
    boolean super_onKeyUp(int keyCode, KeyEvent event);

    void super_scrollTo(int x, int y);

    boolean super_dispatchKeyEvent(KeyEvent event);

    boolean super_onGenericMotionEvent(MotionEvent event);

    int super_getScrollBarStyle();

    void super_startActivityForResult(int requestCode, Intent intent);

    void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, boolean touchEvent);

    void setMeasuredDimension(int width, int height);

    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
