/*
 * Network extension contract covering request and cache-hit counters, a proxy map, preconnecting
 * URLs, pre-resolving hosts, quick response and a tag.
 */
package com.android.webview.chromium.glue;

import java.util.Map;

public interface IWebViewExtensionNetSdk {
   int getAllRequestCount();

   int getCacheHitRequestCount();

   Map getWelleNexProxyMap();

   void preconnectUrl(String url, int count);

   void preresolveHosts(String[] hosts);

   void setQuickResponseEnabled(boolean enabled);

   void setWelleNexProxyMap(Map proxyMap);

   void setTag(String tag);
}
