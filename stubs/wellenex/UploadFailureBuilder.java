package wellenex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the bundled WebView engine's binder proxy of its metrics upload service (the
 * engine is not shipped here): upload is transaction 1 with the service's interface token,
 * answered by an int status.
 */
public final class UploadFailureBuilder implements MetricsUploadService {
    private final IBinder remote;

    public UploadFailureBuilder(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int upload(byte[] data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("org.chromium.android_webview.common.services.IMetricsUploadService");
            request.writeByteArray(data);
            remote.transact(1, request, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
