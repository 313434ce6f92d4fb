package org.chromium.ui.base;

import android.view.View;

/**
 * Stand-in for the bundled WebView engine's ViewAndroidDelegate (the engine is not shipped here):
 * b is the view its web contents draw in.
 */
public class ViewAndroidDelegate {
    public final View b;

    public ViewAndroidDelegate(View containerView) {
        this.b = containerView;
    }
}
