/*
 * Records one focus change, with its focus flag, direction and rectangle, and replays it as
 * WebViewChromium.onFocusChanged when the task runs.
 */
package com.android.webview.chromium;

import android.graphics.Rect;

public final class FocusChangedTask implements Runnable {
    public final WebViewChromium chromium;
    public final int direction;
    public final boolean hasFocus;
    public final Rect rect;

    /**
     * The arguments arrive as view, focus flag, direction and rect; run passes them on as focus,
     * direction and rect.
     */
    public FocusChangedTask(WebViewChromium webViewChromium, boolean z, int i, Rect rect) {
        this.hasFocus = z;
        this.direction = i;
        this.rect = rect;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.onFocusChanged(this.hasFocus, this.direction, this.rect);
    }
}
