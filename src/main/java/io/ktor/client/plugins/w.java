package io.ktor.client.plugins;

import helpers.PluginHelpers;
import log.Logger;

/**
 * Holds the HttpPlainText logger and the plugin value returned by createClientPlugin, both built
 * once when the class loads.
 */
public abstract class w {
    public static final Logger a_3 = PluginHelpers.createLogger("io.ktor.client.plugins.HttpPlainText");
    public static final io.ktor.client.plugins.api.c b = PluginHelpers.createClientPlugin("HttpPlainText", HttpPlainTextKt$HttpPlainText$1.INSTANCE, new b(4));
}
