/*
 * Connects MetricsService to a metrics bridge. On connect, under the service lock, it stores a
 * bridge built from the binder. It then dispatches every queued PendingRequest in queue order and
 * empties the queue. Disconnect clears the bridge under the same lock, so bridge updates and queue
 * draining never interleave.
 */
package wellenex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

public final class MetricsServiceConnection implements ServiceConnection {

    public final MetricsService service;

    public MetricsServiceConnection(MetricsService metricsService) {
        service = metricsService;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        synchronized (this.service.lock) {
            MetricsService metricsService = this.service;
            int version = MetricsConstants.version;
            MetricsBridge bridge;
            if (binder == null) {
                bridge = null;
            } else {
                // queryLocalInterface returns an object only when the service runs in the same
                // process; that object is then used directly, and otherwise calls go through a
                // MetricsBridgeProxy over the binder.
                IInterface iinterface = binder.queryLocalInterface("org.chromium.android_webview.common.services.IMetricsBridgeService");
                if (iinterface != null && (iinterface instanceof MetricsBridge)) {
                    bridge = (MetricsBridge) iinterface;
                } else {
                    bridge = new MetricsBridgeProxy(binder);
                }
            }
            // The bridge is stored before the queue is drained, so the dispatch loop below runs
            // with the new bridge already set.
            metricsService.bridge = bridge;
            // Send the requests that were queued while no service was bound.
            ArrayList pending = this.service.pendingRequests;
            int size = pending.size();
            int i = 0;
            while (i < size) {
                Object item = pending.get(i);
                i++;
                PendingRequest request = (PendingRequest) item;
                this.service.dispatch(request);
            }
            // The queue is cleared after the loop, while the lock is still held, so no request is
            // dispatched twice on a later reconnect.
            this.service.pendingRequests.clear();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (service.lock) {
            service.bridge = null;
        }
    }
}
