// Stand-in for TTNet's CDN-verify url pattern: a host ("*." matches any subdomain) and a path prefix.
package com.bytedance.ttnet.utils;

import java.net.URI;

public final class VerifyUriPattern {
    public final String host;
    public final String pathPrefix;

    public VerifyUriPattern(String host, String pathPrefix) {
        this.host = host;
        this.pathPrefix = pathPrefix;
    }

    public boolean matches(URI uri) {
        String uriHost = uri.getHost();
        if (uriHost == null) {
            throw new IllegalArgumentException("No host in " + uri);
        }
        boolean hostMatches = host.startsWith("*.") ? uriHost.endsWith(host.substring(1)) : uriHost.equals(host);
        String path = uri.getPath() == null ? "" : uri.getPath();
        return hostMatches && path.startsWith(pathPrefix);
    }
}
