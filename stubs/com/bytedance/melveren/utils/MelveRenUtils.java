// Stand-in for the network SDK's table of retrofit instances per base url: the first lookup of a
// base url creates its instance (the SDK's interceptors: common params then request verification;
// built-in converters, the platform's call adapters and callback executor, the SDK's http executor)
// and later lookups reuse it.
package com.bytedance.melveren.utils;

import com.bytedance.retrofit2.BuiltInConverterFactory;
import com.bytedance.retrofit2.Platform;
import com.bytedance.retrofit2.Retrofit2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import melveren.interceptor.BaseSsInterceptor;
import melveren.interceptor.NetExecutor;
import url.BaseUrl;

public final class MelveRenUtils {
    private static final Map<String, Retrofit2> RETROFITS = new ConcurrentHashMap<>();

    private MelveRenUtils() {
    }

    public static Retrofit2 getRetrofit(String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        return RETROFITS.computeIfAbsent(baseUrl, url -> {
            Platform platform = Platform.PLATFORM;
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            ArrayList converters = new ArrayList();
            BuiltInConverterFactory builtIn = new BuiltInConverterFactory();
            builtIn.kotlinAvailable = true;
            converters.add(builtIn);
            ArrayList adapters = new ArrayList(platform.defaultCallAdapterFactories(callbackExecutor));
            return new Retrofit2(new BaseUrl(url), new BaseUrl(url),
                    new CopyOnWriteArrayList(Arrays.asList(new BaseSsInterceptor(1), new BaseSsInterceptor(0))), converters,
                    adapters, new NetExecutor(), callbackExecutor);
        });
    }
}
