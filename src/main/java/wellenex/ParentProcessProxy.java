/*
 * Client-side Binder proxy that turns ParentProcess calls into transactions on the wrapped
 * IBinder. Each call obtains a Parcel and writes the IParentProcess interface token first, so the
 * receiver can check it, then writes the arguments. Parcels are recycled in finally blocks, even
 * when the transaction throws.
 */
package wellenex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.chromium.base.library_loader.IRelroLibInfo;

public final class ParentProcessProxy implements ParentProcess {

    public final IBinder binder;

    public ParentProcessProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void setLibraryName(String libraryName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("org.chromium.base.process_launcher.IParentProcess");
            _data.writeString(libraryName);
            this.binder.transact(2, _data, _reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so remote
            // failures surface here as exceptions.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void setupRelro(int i, int j, long l, IRelroLibInfo iRelroLibInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("org.chromium.base.process_launcher.IParentProcess");
            _data.writeInt(i);
            _data.writeInt(j);
            _data.writeLong(l);
            _data.writeInt(0);
            // Sent one-way with no reply Parcel, so this returns without waiting and remote errors
            // are not reported back.
            this.binder.transact(IBinder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final void shutdown() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("org.chromium.base.process_launcher.IParentProcess");
            // Same synchronous pattern as setLibraryName, with transaction code 3 and no arguments
            // after the token.
            this.binder.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
