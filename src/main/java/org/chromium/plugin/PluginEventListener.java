/*
 * Callback that receives a string event type with its data in a Bundle.
 */
package org.chromium.plugin;

import android.os.Bundle;

public interface PluginEventListener
{
    void onEvent(String eventType, Bundle data);
}
