package io.ktor.client.plugins;

import helpers.PluginHelpers;
import log.Logger;

/**
 * Holds the shared logger named for the DefaultRequest client plugin.
 */
public abstract class f {
    public static final Logger a_3 = PluginHelpers.createLogger("io.ktor.client.plugins.DefaultRequest");
}
