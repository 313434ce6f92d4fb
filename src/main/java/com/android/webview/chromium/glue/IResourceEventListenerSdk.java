/*
 * Base resource listener whose default callback only logs an interface marker.
 */
package com.android.webview.chromium.glue;

import wellenex.Log2;

public class IResourceEventListenerSdk {
    public void onResourceLoaded(String url) {
        Log2.log("[interface]");
    }
}
