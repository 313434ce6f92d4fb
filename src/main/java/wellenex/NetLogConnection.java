/*
 * Handles the binding to a WebView net-log service and passes the file it returns on to TT_N. A
 * connection first arrives in onServiceConnected, which builds a ConnectionTask with variant 1 and
 * hands it to PostTask. onBindComplete either unbinds at once, when NetLogConnector is not
 * connected, or builds a variant-0 task. uploadNetLogs asks the service for a log file stamped
 * with the current time and the package name. It passes the file's raw descriptor on, then always
 * unbinds.
 */
package wellenex;

import TT_J.TT_N;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import org.chromium.base.task.PostTask;

public final class NetLogConnection implements ServiceConnection {
    public final Context appContext;

    public NetLogConnection(Context context) {
        this.appContext = context;
    }

    public final void uploadNetLogs(Context appContext, IBinder binder) {
        try {
            String packageName = appContext.getPackageName();
            long currentTimeMillis = System.currentTimeMillis();
            // Static read kept for its class initialization.
            int transactionCode = NetLogServiceStub.transactionCode;
            INetLogService iNetLogService2 = null;
            // A binder from the same process yields the local interface directly; any other binder
            // gets wrapped in a NetLogServiceProxy.
            if (binder != null) {
                IInterface queryLocalInterface = binder.queryLocalInterface("org.chromium.android_webview.common.services.INetLogService");
                int i;
                if (queryLocalInterface != null && (queryLocalInterface instanceof INetLogService)) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    iNetLogService2 = (INetLogService) queryLocalInterface;
                } else {
                    iNetLogService2 = new NetLogServiceProxy(binder);
                }
            }
            ParcelFileDescriptor descriptor = iNetLogService2.openLogFile(currentTimeMillis, packageName);
            if (descriptor != null) {
                // detachFd hands ownership of the raw descriptor to the callee, so the
                // ParcelFileDescriptor no longer closes it.
                TT_N.VI(1, descriptor.detachFd());
            }
        } catch (RemoteException unused) {
            // A failed remote call is only logged; the finally block still unbinds.
            Log2.logError("AwNetLogsConnection");
            return;
        } finally {
            // Unbinding here runs on every path, success or RemoteException, so each upload
            // releases the service binding.
            appContext.unbindService(this);
        }
    }

    public final void onBindComplete(Context context, IBinder binder) {
        // Without a NetLogConnector connection, the binding is dropped at once and no task is
        // created.
        if (!NetLogConnector.connected) {
            context.unbindService(this);
            return;
        }
        PostTask.a(0, new ConnectionTask(this, context, binder, 0), 0L);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Context context = this.appContext;
        PostTask.a(new ConnectionTask(this, context, iBinder, 1), 7);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
