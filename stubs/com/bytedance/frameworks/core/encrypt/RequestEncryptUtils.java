// Stand-in for the network SDK's request encryption (a native library that can't be had): it adds
// no header and hands back the url unchanged, so the request goes out as the caller built it.
package com.bytedance.frameworks.core.encrypt;

import android.util.Pair;

import java.util.List;

public final class RequestEncryptUtils {
    private RequestEncryptUtils() {
    }

    public static String tryEncryptRequest(String url, List<Pair<String, String>> headers) {
        return url;
    }
}
