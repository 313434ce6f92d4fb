/*
 * Forwards resource-load success and failure events to registered global listeners, and resolves
 * redirect targets against the original URL. The on… entry points return at once when no listener
 * is registered. Otherwise they post a task, and the dispatch methods later walk listeners.set.
 * Each listener is called through the SDK interface when FeatureFlags2.sdkInterfaceAvailable is
 * set, and by reflection otherwise; reflective failures are swallowed. For success events, header
 * names and values arrive as parallel arrays and are folded into one map before dispatch.
 */
package org.chromium.android_webview;

import android.net.Uri;

import com.android.webview.chromium.GlueToSdkWrapper;
import com.android.webview.chromium.glue.IGlobalResourceEventListenerSdk;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;

import org.chromium.base.task.PostTask;

import wellenex.FeatureFlags2;
import wellenex.SdkListenerProxy;

public final class AwNativeInterceptor {
    private static final boolean assertionsOff;
    public static GlueToSdkWrapper glueWrapper;
    public static final GlobalResourceEventListeners listeners;

    static {
        // Because this is true, the duplicate-name and empty-value checks in
        // dispatchResourceLoadedSuccess never run.
        assertionsOff = true;
        listeners = new GlobalResourceEventListeners();
    }

    public static void dispatchResourceLoadedFailure(
            String str, int i, int i2, int i3, String str2) {
        // Each entry is cast to SdkListenerProxy, so the set must hold only that type. A proxy
        // whose listener is null is skipped.
        for (GlobalResourceEventListener w : listeners.set) {
            SdkListenerProxy sdkListenerProxy = (SdkListenerProxy) w;
            if (sdkListenerProxy.listener != null) {
                if (FeatureFlags2.sdkInterfaceAvailable) {
                    IGlobalResourceEventListenerSdk sdk =
                            (IGlobalResourceEventListenerSdk) sdkListenerProxy.listener;
                    // When the SDK interface is available, the listener is called directly.
                    sdk.onResourceLoadedFailure(str, i, i2, i3, str2);
                    continue;
                } else {
                    // The method is found by name. If none was recorded under that name, this
                    // listener silently gets no event.
                    Method method =
                            SdkListenerProxy.methodsByName.get("onResourceLoadedFailure");
                    if (method != null) {
                        try {
                            method.invoke(
                                    sdkListenerProxy.listener, str, i, i2, i3, str2);
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                }
            }
        }
    }

    public static void dispatchResourceLoadedSuccess(
            String[] strArr, String[] strArr2, String str, int i, byte[] bArr) {
        HashMap hashMap;
        // Names and values pair by index, so strArr2 must be at least as long as strArr. Without
        // names, listeners get a null map, not an empty one. For example, {"a","b"} with {"1","2"}
        // gives {a=1, b=2}, and a repeated name keeps the later value.
        if (strArr.length > 0) {
            HashMap hashMap2 = new HashMap(strArr.length);
            for (int i3 = 0; i3 < strArr.length; i3++) {
                if (!assertionsOff && hashMap2.containsKey(strArr[i3])) {
                    throw new AssertionError();
                }
                if (!assertionsOff && strArr2[i3].isEmpty()) {
                    throw new AssertionError();
                }
                hashMap2.put(strArr[i3], strArr2[i3]);
            }
            hashMap = hashMap2;
        } else {
            hashMap = null;
        }
        for (GlobalResourceEventListener w : listeners.set) {
            SdkListenerProxy sdkListenerProxy = (SdkListenerProxy) w;
            if (sdkListenerProxy.listener != null) {
                if (FeatureFlags2.sdkInterfaceAvailable) {
                    IGlobalResourceEventListenerSdk sdk =
                            (IGlobalResourceEventListenerSdk) sdkListenerProxy.listener;
                    sdk.onResourceLoadedSuccess(str, i, hashMap, bArr);
                    continue;
                } else {
                    Method method =
                            SdkListenerProxy.methodsByName.get(
                                    "onResourceLoadedSuccess");
                    if (method != null) {
                        try {
                            method.invoke(sdkListenerProxy.listener, str, i, hashMap, bArr);
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                }
            }
        }
    }

    public static long getMelveRenLibraryHandleAddress() {
        if (glueWrapper != null) {
            // The wrapper is only checked for null; the handle itself is looked up by library name
            // through a static call. The method returns 0 when the wrapper is unset.
            return GlueToSdkWrapper.getLibraryHandleAddress("libsscronet.so");
        }
        return 0L;
    }

    public static String getRedirectURL(String str, String str2) {
        Uri parse = Uri.parse(str);
        if (Uri.parse(str2).isRelative()
                || str2.startsWith(".")
                || str2.startsWith("/")) {
            try {
                String base;
                if (!parse.isHierarchical()) {
                    base = parse.toString();
                } else {
                    try {
                        base = parse.buildUpon().clearQuery().toString();
                    } catch (Throwable th) {
                        base = parse.toString();
                    }
                }
                URI uri = new URI(base);
                URI resolve = uri.resolve(str2);
                str2 = resolve.toString();
            } catch (Throwable th) {
            }
        }
        Uri parse2 = Uri.parse(str2);
        String fragment = parse.getFragment();
        if (parse2.getFragment() == null && fragment != null) {
            try {
                str2 = parse2.buildUpon().fragment(fragment).build().toString();
            } catch (Throwable th2) {
            }
            return str2;
        }
        return parse2.toString();
    }

    public static void onResourceLoadedFailure(
            String str, int i, int i2, int i3, String str2) {
        if (listeners.set.isEmpty()) {
            return;
        }
        // With zero delay, dispatch still leaves the caller's stack. The listener set is read
        // again when the task runs, so listeners added or removed in between are honored.
        PostTask.postDelayedTask(0, () -> dispatchResourceLoadedFailure(str, i, i2, i3, str2), 0L);
    }

    public static void onResourceLoadedSuccess(
            String str, int i, String[] strArr, String[] strArr2, byte[] bArr) {
        if (listeners.set.isEmpty()) {
            return;
        }
        PostTask.postDelayedTask(0, () -> dispatchResourceLoadedSuccess(strArr, strArr2, str, i, bArr), 0L);
    }
}
