package org.chromium.url;

/**
 * Stand-in for the bundled WebView engine's GURL, a parsed URL (the engine is not shipped here):
 * a() is its spec.
 */
public final class GURL {
    private final String spec;

    public GURL(String spec) {
        this.spec = spec;
    }

    public String a() {
        return spec;
    }
}
