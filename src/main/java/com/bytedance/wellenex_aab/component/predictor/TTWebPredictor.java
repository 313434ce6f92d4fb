/*
 * Exposes static entry points that forward render-process launch, preconnect, and resource preload
 * and removal requests to the SdkToGlueProxy singleton. Each method first checks a readiness
 * condition. Preconnect needs TTWebContext's browser-initialized flag, the preload and removal
 * calls need its native-initialized flag, and launchRenderProcessAsync needs
 * TTWebSdk.isWelleNex(). When the condition fails, the method logs and returns false without
 * reaching the proxy, so callers must reach that stage before a call can take effect. The two
 * nested listener classes add no members and are passed to the proxy as they are.
 */
package com.bytedance.wellenex_aab.component.predictor;

import com.android.webview.chromium.glue.IPreloadEventListenerSdk;
import com.android.webview.chromium.glue.IResourceEventListenerSdk;
import com.bytedance.wellenex_aab.TTWebContext;
import com.bytedance.wellenex_aab.TTWebSdk;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;
import com.bytedance.wellenex_aab.utils.LogManager;

import java.util.Map;
import java.util.Set;

public class TTWebPredictor {

    /**
     * Adds no members to IPreloadEventListenerSdk; it is the listener type the preload methods
     * below accept and pass on to the proxy unchanged.
     */
    public static class IPreloadEventListener extends IPreloadEventListenerSdk {}

    public static class IResourceEventListener extends IResourceEventListenerSdk {}

    /**
     * 异步启动渲染进程，仅在使用 WelleNex 时生效。
     *
     * @return boolean
     **/
    public static boolean launchRenderProcessAsync() {
        // Stays false when the SDK is not on WelleNex. The log below reports "successfully"
        // whatever res is.
        boolean res = false;
        if (TTWebSdk.isWelleNex()) {
            // The result comes straight from the proxy's launchRenderProcess, so true means the
            // proxy accepted the launch, not that the process is already running.
            res = SdkToGlueProxy.getInstance().launchRenderProcess();
        }
        LogManager.i("[interface] launchRenderProcessAsync successfully. res: " + res);
        return res;
    }

    /**
     * 预连接指定的 Url，需要浏览器已初始化。
     **/
    public static boolean preConnectUrl(String url, int socket) {
        // Logged before the readiness check, so every call is recorded, including rejected ones.
        LogManager.i("[interface] preConnectUrl" + " url:" + url + " socket_num:" + socket);
        // This method is gated on hasInitializedBrowser rather than the hasInitializedNative check
        // the other methods use. Returning true only means the request was handed to the proxy,
        // because preconnectUrl's result is not used.
        if (TTWebContext.getInstance().hasInitializedBrowser()) {
            SdkToGlueProxy.getInstance().preconnectUrl(url, socket);
            return true;
        } else {
            LogManager.e("[PreConnect] Call preconnect failed ! Because native library hasn't been loaded.");
            return false;
        }
    }

    /**
    * Prefetch接口，需要 Native 已加载。
    **/
    public static boolean preloadResource(String url, byte[] body, String pre_source) {
        if (TTWebContext.getInstance().hasInitializedNative()) {
            LogManager.i("[interface] start invoke `preloadResource`");
            // Returns whatever the proxy reports; url, body and pre_source are passed through
            // without checks here.
            return SdkToGlueProxy.getInstance().preloadResource(url, body, pre_source);
        } else {
            LogManager.e("[interface] TTWeb Native is not loaded yet, `preloadResource` invoked failed");
            return false;
        }
    }

    /**
     * 预加载资源接口，使用字节数组进行预加载
     */
    public static boolean preloadResourceFromByteArray(
            String groupId,
            String url,
            byte[] bytes,
            String contentType,
            IPreloadEventListener listener) {
        if (TTWebContext.getInstance().hasInitializedNative()) {
            LogManager.i("[interface] start invoke `preloadResourceFromByteArray`");
            // groupId ties this preload to a group that removeResourcesByGroupId can later delete.
            return SdkToGlueProxy.getInstance().preloadResourceFromByteArray(groupId, url, bytes, contentType, listener);
        } else {
            LogManager.e("[interface] TTWeb Native is not loaded yet, `preloadResourceFromByteArray` invoked failed");
            return false;
        }
    }

    /**
     * 预加载资源接口，通过本地文件进行预加载。
     */
    public static boolean preloadResourceFromLocalPath(
            String path,
            Map<String, String> headerMap,
            String groupId,
            IPreloadEventListener listener) {
        if (TTWebContext.getInstance().hasInitializedNative()) {
            LogManager.i("[interface] start invoke `preloadResourceFromLocalPath`");
            return SdkToGlueProxy.getInstance().preloadResourceFromLocalPath(path, headerMap, groupId, listener);
        } else {
            LogManager.e("[interface] TTWeb Native is not loaded yet, `preloadResourceFromLocalPath` invoked failed");
            return false;
        }
    }

    /**
     * 预加载资源接口，从网络拉取预加载资源
     */
    public static boolean preloadResourceFromNetwork(
            String groupId,
            Set<String> urlSet,
            String customHeader,
            IPreloadEventListener listener) {
        if (TTWebContext.getInstance().hasInitializedNative()) {
            LogManager.i("[interface] start invoke `preloadResourceFromNetwork`");
            return SdkToGlueProxy.getInstance().preloadResourceFromNetwork(
                    groupId,
                    urlSet.toArray(new String[0]),
                    customHeader,
                    listener
            );
        }
        // Reached only when native is not initialized, since the success branch returns.
        LogManager.e("[interface] TTWeb Native is not loaded yet, `preloadResourceFromNetwork` invoked failed");
        return false;
    }

    /**
     * 通过 groupId 删除预加载的资源文件
     */
    public static boolean removeResourcesByGroupId(String groupId) {
        if (TTWebContext.getInstance().hasInitializedNative()) {
            LogManager.i("[interface] start invoke `removeResourcesByGroupId`");
            // Deletes what the preloadResourceFrom... calls stored under the same groupId; the
            // proxy's result is returned as is.
            return SdkToGlueProxy.getInstance().removeResourcesByGroupId(groupId);
        }
        LogManager.e("[interface] TTWeb Native is not loaded yet, `removeResourcesByGroupId` invoked failed");
        return false;
    }
}
