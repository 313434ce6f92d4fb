/*
 * Abstract base that adopts the plugin manager contract without implementing any of its methods.
 */
package com.android.webview.chromium.glue;

public abstract class ITTWebPluginManager implements ITTWebPluginManagersdk {
}
