// Stand-in for the network SDK's table of retrofit instances per base url. The network engine is
// not rebuilt here and nothing creates an instance for a host, so a lookup finds none.
package com.bytedance.melveren.utils;

import com.bytedance.retrofit2.Retrofit2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MelveRenUtils {
    private static final Map<String, Retrofit2> RETROFITS = new ConcurrentHashMap<>();

    private MelveRenUtils() {
    }

    public static Retrofit2 getRetrofit(String baseUrl) {
        return baseUrl == null ? null : RETROFITS.get(baseUrl);
    }
}
