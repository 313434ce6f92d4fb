/*
 * Uploads metrics log bytes through a bound service connection and returns the integer status from
 * the upload, or 503 when binding fails. A connection left in pendingConnection is used first;
 * otherwise a fresh one is created and bound to the upload service.
 */
package wellenex;

import android.content.Intent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.android_webview.AwBrowserProcess;
import org.chromium.base.ContextUtils;

public final class MetricsLogUploader implements ByteArrayFunction {
    public final boolean compressed;
    public final AtomicReference pendingConnection = new AtomicReference();
    public MetricsLogUploader(boolean z) {
        compressed = z;
    }

    @Override
    public final int apply(byte[] bytes) {
        // getAndSet(null) empties the slot atomically, so a stored connection goes to one caller
        // only.
        MetricsUploadConnection connection = (MetricsUploadConnection) pendingConnection.getAndSet(null);
        if (connection == null) {
            final LinkedBlockingQueue<Integer> linkedBlockingQueue = new LinkedBlockingQueue(1);
            MetricsUploadConnection newConnection =
                    new MetricsUploadConnection(linkedBlockingQueue);
            Intent serviceIntent = new Intent();
            String packageName = AwBrowserProcess.b;
            // A null package name becomes an empty string, so setClassName still gets a non-null
            // package.
            serviceIntent.setClassName(packageName == null ? "" : packageName, "org.chromium.android_webview.services.MetricsUploadService");
            if (!ServiceBinding.bindServiceSafely(ContextUtils.getApplicationContext(), serviceIntent, newConnection)) {
                Log2.log("AwMetricsLogUploader");
                return 503;
            }
            connection = newConnection;
        }
        return connection.upload(this.compressed, bytes);
    }

}
