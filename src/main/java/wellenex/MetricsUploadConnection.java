/*
 * Bridges an asynchronous service binding to a blocking upload through a shared queue. Connection
 * callbacks post tasks that clear the queue and, on connect, offer the service object, while
 * uploadLog polls that queue and turns the outcome into a status code. Each uploadLog call unbinds
 * this connection afterwards, whatever the result. upload either waits for that code or posts
 * uploadLog as a background task and reports 200 at once.
 */
package wellenex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.chromium.base.ContextUtils;
import org.chromium.base.task.PostTask;

public final class MetricsUploadConnection implements ServiceConnection {
	public final LinkedBlockingQueue queue;

	public MetricsUploadConnection(LinkedBlockingQueue queue) {
		this.queue = queue;
	}

	public final void offerService(IBinder binder) {
		this.queue.clear();
		MetricsUploadService service = null;
		if (binder != null) {
			IInterface localInterface = binder.queryLocalInterface("org.chromium.android_webview.common.services.IMetricsUploadService");
			// Uses the local object when it implements MetricsUploadService, otherwise wraps the
			// binder in UploadFailureBuilder.
			if (localInterface == null || !(localInterface instanceof MetricsUploadService)) {
				service = new UploadFailureBuilder(binder);
			} else {
				service = (MetricsUploadService) localInterface;
			}
		}
		this.queue.offer(service);
	}

	// Waits up to 10 seconds for the bound service and returns an HTTP-style status code.
	public final int uploadLog(byte[] data) {
		try {
			MetricsUploadService service = (MetricsUploadService) this.queue.poll(10000, TimeUnit.MILLISECONDS);
			// A timeout leaves service null and maps to 408; a remote failure maps to 500 and an
			// interrupt to 503.
			if (service == null) {
				Log2.log("AwMetricsLogUploader");
				return 408;
			}
			return service.upload(data);
		} catch (RemoteException e) {
			return 500;
		} catch (InterruptedException e) {
			Log2.log("AwMetricsLogUploader");
			return 503;
		} finally {
			ContextUtils.getApplicationContext().unbindService(this);
		}
	}

	public final void onServiceConnected(ComponentName componentName, IBinder binder) {
		PostTask.a(() -> offerService(binder), 7);
	}

	public final void onServiceDisconnected(ComponentName componentName) {
		PostTask.a(() -> clearQueue(), 7);
	}

	public final void clearQueue() {
		this.queue.clear();
	}

	public final int upload(boolean wait, byte[] data) {
		if (!wait) {
			PostTask.postDelayedTask(1, () -> uploadAsync(data), 0);
			return 200;
		}
		return uploadLog(data);
	}

	public final void uploadAsync(byte[] data) {
		uploadLog(data);
	}
}
