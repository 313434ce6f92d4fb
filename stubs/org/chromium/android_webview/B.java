package org.chromium.android_webview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the bundled WebView engine's access of AwContents to its WebView's superclass
 * methods (AwContents.InternalAccessDelegate, renamed B in the engine, which is not shipped
 * here).
 */
public interface B {
    boolean a(int keyCode, KeyEvent event);

    void b(int x, int y);

    boolean a(KeyEvent event);

    boolean a(MotionEvent event);

    int a();

    void a(int requestCode, Intent intent);

    void a(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, boolean touchEvent);

    void a(int width, int height);

    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
