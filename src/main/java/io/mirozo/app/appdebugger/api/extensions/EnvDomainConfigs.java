/*
 * Builds, once when the class loads, a fixed table that pairs two environment values with their
 * domain settings for H5 URL handling.
 */
package io.mirozo.app.appdebugger.api.extensions;

import io.mirozo.app.appdebugger.api.EnvType;

import kotlin.Pair;
import kotlin.collections.h0_2;

public abstract class EnvDomainConfigs {
    /** Domain configuration keyed by environment value. */
    public static final Object domainConfigs;

    static {
        String value = EnvType.BOE.getValue();
        // The BOE entry passes only a domain; the BOECN entry below also sets a second value,
        // "/axon", next to its domain.
        H5UrlEnvironmentAdapter$EnvDomainConfig config = new H5UrlEnvironmentAdapter$EnvDomainConfig("staging-one.example",
                null, 2, null);
        Pair pair = new Pair<>(value, config);
        String value1 = EnvType.BOECN.getValue();
        H5UrlEnvironmentAdapter$EnvDomainConfig config1 = new H5UrlEnvironmentAdapter$EnvDomainConfig("staging-two.example",
                "/axon");
        domainConfigs = h0_2.m(pair, new Pair<>(value1, config1));
    }
}
