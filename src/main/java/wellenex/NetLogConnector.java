/*
 * Binds the application context to the WebView net-log service class in the browser package. A
 * failed bind or a runtime exception is logged rather than thrown.
 */
package wellenex;

import android.content.Context;
import android.content.Intent;

import org.chromium.android_webview.AwBrowserProcess;
import org.chromium.base.ContextUtils;
import org.chromium.base.ThreadUtils;

public abstract class NetLogConnector {
  public static boolean connected = false;

  public static void connect() {
    // Must run on the UI thread. The flag is set before binding, so it stays true even when
    // binding fails.
    ThreadUtils.assertOnUiThread();
    connected = true;

    Context context = ContextUtils.getApplicationContext();
    Intent intent = new Intent();
    String packageName = AwBrowserProcess.b;
    // A null package name becomes an empty string before it is passed to setClassName.
    if (packageName == null) packageName = "";
    intent.setClassName(packageName, "org.chromium.android_webview.services.AwNetLogService");
    NetLogConnection connection = new NetLogConnection(context);
    try {
      if (!ServiceBinding.bindServiceSafely(context, intent, connection)) {
        String.valueOf(intent);
        Log2.log("AwNetLogsConnection");
      }
    } catch (RuntimeException e) {
      Log2.log("AwNetLogsConnection");
    }
  }
}
