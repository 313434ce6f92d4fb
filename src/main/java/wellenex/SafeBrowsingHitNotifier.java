/*
 * Forwards safe browsing events to a listener object held by WebViewExtensionImpl by invoking
 * reflected methods looked up by name in a static map. reportHit picks the method by the SDK
 * version from GlueToSdkWrapper, and reportCallback forwards a resource and result pair. Any
 * exception from an invoked method is swallowed.
 */
package wellenex;

import com.android.webview.chromium.GlueToSdkWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class SafeBrowsingHitNotifier {
    public final WebViewExtensionImpl wrapper;

    public SafeBrowsingHitNotifier(WebViewExtensionImpl webViewExtensionImpl) {
        this.wrapper = webViewExtensionImpl;
    }

    public final void reportHit(String resource, boolean isReused, int severity, int threatType, String source) {
        int version = GlueToSdkWrapper.getSccVersion();
        if(this.wrapper.safeBrowsingListener == null) {
            return;
        }

        // At version 13 or above only onTTSafeBrowsingHitV2 is tried, with an added HitCallback
        // argument; if that name is missing from the map nothing is invoked, because the other
        // branch is not reached.
        if(version >= 13) {
            Method methodHit = (Method)WebViewExtensionImpl.SAFE_BROWSING_LISTENER_NAMES.get("onTTSafeBrowsingHitV2");
            if(methodHit != null) {
                HitCallback callback = new HitCallback(this, resource, isReused, source);

                try {
                    methodHit.invoke(this.wrapper.safeBrowsingListener, resource, isReused, severity, threatType, source, callback);
                }
                catch(Exception e) {
                    HashMap nameTable = WebViewExtensionImpl.PERFORMANCE_TIMING_LISTENER_NAMES;
                    String.valueOf(e);
                }

                return;
            }
        }
        else {
            // Below 13, for example at version 12, onTTSafeBrowsingHit receives the same five
            // arguments with no callback.
            Method methodHit = (Method)WebViewExtensionImpl.SAFE_BROWSING_LISTENER_NAMES.get("onTTSafeBrowsingHit");
            if(methodHit != null) {
                try {
                    methodHit.invoke(this.wrapper.safeBrowsingListener, resource, isReused, severity, threatType, source);
                }
                catch(Exception e) {
                    HashMap nameTable = WebViewExtensionImpl.PERFORMANCE_TIMING_LISTENER_NAMES;
                    String.valueOf(e);
                }
            }
        }
    }

    public final void reportCallback(String resource, String result) {
        if(this.wrapper.safeBrowsingListener == null) {
            return;
        }

        Method method = (Method)WebViewExtensionImpl.SAFE_BROWSING_LISTENER_NAMES.get("onSafeBrowsingCallback");
        // If the map holds no method under this name the call does nothing.
        if(method == null) {
            return;
        }

        try {
            method.invoke(this.wrapper.safeBrowsingListener, resource, result);
        }
        catch(Exception e) {
            HashMap nameTable = WebViewExtensionImpl.PERFORMANCE_TIMING_LISTENER_NAMES;
            String.valueOf(e);
        }
    }
}
