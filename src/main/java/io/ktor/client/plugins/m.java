package io.ktor.client.plugins;

import callbacks.ActionCallback;
import helpers.PluginHelpers;

/**
 * Each call requests the SaveBody logger from PluginHelpers.createLogger.
 */
public final class m implements ActionCallback {
    @Override // callbacks.ActionCallback
    public final Object invoke() {
        return PluginHelpers.createLogger("io.ktor.client.plugins.SaveBody");
    }
}
