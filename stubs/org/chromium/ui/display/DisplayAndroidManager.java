package org.chromium.ui.display;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import org.chromium.base.ContextUtils;

/**
 * Stand-in for the bundled Chromium engine's DisplayAndroidManager (the engine is not shipped
 * here): g is the default instance, f the handler its display listener runs on, and b() starts
 * listening to display changes.
 */
public final class DisplayAndroidManager implements DisplayManager.DisplayListener {
    public static DisplayAndroidManager g;
    public static Handler f;
    public int changes;

    public void b() {
        DisplayManager manager = ContextUtils.getApplicationContext().getSystemService(DisplayManager.class);
        manager.registerDisplayListener(this, f);
    }

    @Override
    public void onDisplayAdded(int displayId) {
        changes++;
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        changes++;
    }

    @Override
    public void onDisplayChanged(int displayId) {
        changes++;
    }
}
