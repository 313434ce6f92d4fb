/*
 * Adapts ITTWebPluginInvokerSdk calls onto a BridgeContext by passing inform and query through
 * unchanged.
 */
package com.android.webview.chromium.plugin;

import com.android.webview.chromium.glue.ITTWebPluginInvokerSdk;

import wellenex.BridgeContext;

public class TTWebPluginInvoker implements ITTWebPluginInvokerSdk {
    private final BridgeContext mInvoker;

    public TTWebPluginInvoker(BridgeContext invoker) {
        mInvoker = invoker;
    }

    @Override
    public void inform(String command, Object bundleOrObj) {
        // The constructor accepts a null invoker, so each call checks it first; in that case
        // inform is silently dropped and query returns null.
        if (mInvoker != null){
            mInvoker.inform(command, bundleOrObj);
        }
    }

    @Override
    public Object query(String command) {
        if (mInvoker != null) {
            return mInvoker.query(command);
        }
        return null;
    }
}
