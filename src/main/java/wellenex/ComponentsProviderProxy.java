/*
 * Forwards component requests to a remote binder service. Each requestComponents call writes the
 * interface token, the string and the result receiver into a pooled Parcel, then sends it.
 */
package wellenex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

public final class ComponentsProviderProxy implements ComponentsProvider {
    public final IBinder remote;

    public ComponentsProviderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestComponents(String str, ResultReceiver resultReceiver) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("org.chromium.components.component_updater.IComponentsProviderService");
            obtain.writeString(str);
            obtain.writeInt(1);
            resultReceiver.writeToParcel(obtain, 0);
            // Flag 1 makes the call one-way, so no reply parcel is passed and the call does not
            // wait for the service.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }
}
