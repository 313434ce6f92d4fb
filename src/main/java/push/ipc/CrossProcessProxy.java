/*
 * Client side of a Binder call: invoke writes the ICrossProcessAIDL interface token, two strings
 * and a list into a parcel, sends transaction code 1 through the remote IBinder and returns the
 * string read from the reply. remote has no constructor or setter, so it must be assigned before
 * invoke or asBinder are used.
 */
package push.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.CrossProcessStub;

import com.ss.android.push_common_lib.ICrossProcessAIDL;

import java.util.List;

public final class CrossProcessProxy implements ICrossProcessAIDL {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final String invoke(String first, String second, List params) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken("com.ss.android.push_common_lib.ICrossProcessAIDL");
            data.writeString(first);
            data.writeString(second);
            data.writeList(params);
            // Flag 0 makes a two-way call that blocks until the remote side has written its reply.
            if (!this.remote.transact(1, data, reply, 0)) {
                // The remote side did not handle the transaction.
                int defaultCode = CrossProcessStub.defaultCode;
            }
            // Must come before readString, because the reply carries its exception header ahead of
            // the result and this call rethrows a remote failure.
            reply.readException();
            result = reply.readString();
        } finally {
            // Both parcels go back to the pool even when transact, readException or readString
            // throws.
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
