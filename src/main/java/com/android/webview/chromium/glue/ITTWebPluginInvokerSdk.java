package com.android.webview.chromium.glue;

/**
 * The host side of a plugin as the SDK sees it: inform tells the host of an event, query asks it
 * for a named value.
 */
public interface ITTWebPluginInvokerSdk {
    void inform(String command, Object bundleOrObj);

    Object query(String command);
}
