/*
 * Client-side Binder proxy with one call. sendMessage packs the interface token, an int type and a
 * String payload into a Parcel, runs a transaction with code 2, and rethrows any exception the
 * remote side wrote into the reply. Both Parcels are recycled in finally, even when the
 * transaction throws.
 */
package wellenex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class JsSandboxIsolateClientProxy implements IInterface {
    public final IBinder binder;

    public JsSandboxIsolateClientProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final void sendMessage(int type, String payload) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("org.chromium.android_webview.js_sandbox.common.IJsSandboxIsolateClient");
            _data.writeInt(type);
            _data.writeString(payload);

            // Flags 0 makes this a blocking two-way call, so the reply is filled in before
            // readException runs.
            binder.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
