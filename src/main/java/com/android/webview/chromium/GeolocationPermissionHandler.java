/*
 * Adapts the platform GeolocationPermissions.Callback to an internal bridge. The id and callback
 * given at construction are sent along with the origin, allow and retain values on every invoke.
 */
package com.android.webview.chromium;

import android.webkit.GeolocationPermissions;

import wellenex.GeolocationCallbackSource;
import wellenex.GeolocationCallbackHolder;

public final class GeolocationPermissionHandler implements GeolocationPermissions.Callback {
    public final long callbackId;
    public final GeolocationCallbackHolder callback;

    public GeolocationPermissionHandler(long callbackId, GeolocationCallbackSource callback) {
        this.callbackId = callbackId;
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        // Each invoke is forwarded as-is, repeated calls included. This class keeps no record of
        // whether it was already called.
        GeolocationPermissionsBridge.invoke(this.callbackId, this.callback, origin, allow, retain);
    }
}
