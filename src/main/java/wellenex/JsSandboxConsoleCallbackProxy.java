/*
 * Binder client proxy that forwards console messages to a remote IJsSandboxConsoleCallback,
 * packing each call's arguments into a Parcel and sending it as transaction code 1.
 */
package wellenex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class JsSandboxConsoleCallbackProxy implements IInterface {

    public final IBinder remote;

    public JsSandboxConsoleCallbackProxy(IBinder object) {
        this.remote = object;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void onConsoleMessage(int kind, int uncaughtMessage, String level, String msg,
            int sourceId, int lineNumber, String sourceUrl) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must be written first, and the fields must keep this order
            // because the remote side reads them back positionally.
            data.writeInterfaceToken("org.chromium.android_webview.js_sandbox.common.IJsSandboxConsoleCallback");
            data.writeInt(kind);
            data.writeInt(uncaughtMessage);
            data.writeString(level);
            data.writeString(msg);
            data.writeInt(sourceId);
            data.writeInt(lineNumber);
            data.writeString(sourceUrl);
            // Flag 0 makes this a blocking two-way call, so the reply parcel is filled before
            // transact returns.
            this.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so remote failures
            // reach the caller as local exceptions.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
