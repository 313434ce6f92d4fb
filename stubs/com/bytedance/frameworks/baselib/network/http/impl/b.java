// Stand-in for the network SDK's cookie-domain check (R8 name b): decides whether a cookie item
// applies to a request URI.
package com.bytedance.frameworks.baselib.network.http.impl;

import java.net.URI;

public interface b {
    boolean c(e item, URI uri);
}
