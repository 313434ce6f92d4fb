/*
 * Passes each contrast level reported through UiModeManager straight to a static
 * AccessibilityState method.
 */
package app.ui;

import android.app.UiModeManager;

import org.chromium.ui.accessibility.AccessibilityState;

public final class ContrastChangeListener implements UiModeManager.ContrastChangeListener {
    @Override
    public final void onContrastChanged(float level) {
        AccessibilityState.a(level);
    }
}
