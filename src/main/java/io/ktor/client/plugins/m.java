package io.ktor.client.plugins;

import kotlin.jvm.functions.Function0;
import helpers.PluginHelpers;

/**
 * Each invoke calls createLogger for the SaveBody plugin name and returns the result.
 */
public final class m implements Function0 {
    @Override // callbacks.ActionCallback
    public final Object invoke() {
        return PluginHelpers.createLogger("io.ktor.client.plugins.SaveBody");
    }
}
