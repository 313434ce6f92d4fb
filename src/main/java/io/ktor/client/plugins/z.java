package io.ktor.client.plugins;

import helpers.PluginHelpers;
import log.Logger;

/**
 * Holds the HttpRequestLifecycle logger and the plugin value that the static initializer builds
 * under the name RequestLifecycle.
 */
public abstract class z {
    public static final Logger a_3 = PluginHelpers.createLogger("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final io.ktor.client.plugins.api.c b;

    static {
        // The logger is initialized before this block, so it already exists when the plugin is
        // created.
        b block = new b(6);
        b = PluginHelpers.createClientPlugin("RequestLifecycle", new lambdas.DefaultProviderFactory(1), block);
    }
}
