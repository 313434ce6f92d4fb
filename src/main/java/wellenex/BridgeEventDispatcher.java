/*
 * Builds Bundle payloads for error and info events and hands them to a BridgeHandler's sendEvent
 * on the UI thread. A call made from another thread posts the same call to the UI thread handler
 * and returns, so the bundle is built and sent there. dispatchEvent simply forwards to
 * dispatchInfoEvent. reportPluginDetail turns a JSON object string into a map for
 * WebViewSdkProxy.reportData.
 */
package wellenex;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;

import org.chromium.base.ThreadUtils;
import org.json.JSONObject;

public abstract class BridgeEventDispatcher {
	/**
	 * Nothing is sent when the handler is null or errorCount is zero or negative; for example,
	 * errorCount 0 produces no event and no repost.
	 */
	public static void dispatchErrorEvent(BridgeHandler bridgeHandler, String name, int type, int errorCount, String errorInfo, int version) {
		if (bridgeHandler != null && errorCount > 0) {
			if (!ThreadUtils.runningOnUiThread()) {
				ThreadUtils.getUiThreadHandler().post(() -> dispatchErrorEvent(bridgeHandler, name, type, errorCount, errorInfo, version));
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putInt("version", version);
			bundle.putInt("type", type);
			bundle.putInt("errorCount", errorCount);
			bundle.putString("errorInfo", errorInfo);
			bridgeHandler.sendEvent(name, bundle);
		}
	}

	public static void dispatchEvent(BridgeHandler bridgeHandler, String name, String event, String info) {
		dispatchInfoEvent(bridgeHandler, name, event, info);
	}

	/**
	 * Copies each top-level JSON key and its value into the map; malformed JSON or any other
	 * exception is caught and nothing is reported.
	 */
	public static void reportPluginDetail(String detail) {
		try {
			JSONObject json = new JSONObject(detail);
			HashMap map = new HashMap();
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, json.opt(key));
			}
			WebViewSdkProxy.reportData("wellenex_ttplugin_detail", map, new HashMap());
		} catch (Exception e) {
		}
	}

	public static void dispatchInfoEvent(BridgeHandler bridgeHandler, String name, String event, String info) {
		if (bridgeHandler == null ) { return;}
		if (ThreadUtils.runningOnUiThread()){

		Bundle bundle = new Bundle();
		bundle.putString("event", event);
		bundle.putString("info", info);
		bridgeHandler.sendEvent(name, bundle);
		}else {
		ThreadUtils.getUiThreadHandler().post(() -> dispatchInfoEvent(bridgeHandler, name, event, info));
	
		}
	}
}
