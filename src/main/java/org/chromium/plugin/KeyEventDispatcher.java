/*
 * Single-method callback that takes an Android KeyEvent and returns a boolean.
 */
package org.chromium.plugin;

import android.view.KeyEvent;

public interface KeyEventDispatcher
{
    boolean dispatchKeyEvent(KeyEvent event);
}
