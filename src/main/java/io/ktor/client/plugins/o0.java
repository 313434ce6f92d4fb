package io.ktor.client.plugins;

import helpers.PluginHelpers;
import log.Logger;

public abstract class o0 {
    public static final Logger a_3 = PluginHelpers.createLogger("io.ktor.client.plugins.HttpTimeout");

    static {
        // Registers the HttpTimeout plugin on class load and discards the result.
        PluginHelpers.createClientPlugin("HttpTimeout", HttpTimeoutKt$HttpTimeout$2.INSTANCE, new b(8));
    }

    // Long.MAX_VALUE maps to 0; other values are clamped to the int range.
    public static final int a(long value) {
        // For example, 3000000000 becomes Integer.MAX_VALUE and -5 stays -5.
        return value == Long.MAX_VALUE ? 0 : value < -2147483648L ? Integer.MIN_VALUE : value > 2147483647L ? Integer.MAX_VALUE : (int) value;
    }
}
