/*
 * Base preload listener whose default callback only writes an interface marker to the log.
 */
package com.android.webview.chromium.glue;

import wellenex.Log2;

public class IPreloadEventListenerSdk {
   public void onPreloadFinish(boolean success, String url, int type, int errorCode, long duration) {
      Log2.log("[interface]");
   }
}
