package io.ktor.client.plugins;

import helpers.PluginHelpers;
import log.Logger;

/**
 * Holds the UserAgent logger; class initialization also calls createClientPlugin for UserAgent and
 * discards the returned value.
 */
public abstract class s0 {
    public static final Logger a_3 = PluginHelpers.createLogger("io.ktor.client.plugins.UserAgent");

    static {
        PluginHelpers.createClientPlugin("UserAgent", UserAgentKt$UserAgent$2.INSTANCE, new b(9));
    }
}
