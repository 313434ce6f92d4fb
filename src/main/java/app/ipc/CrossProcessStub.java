/*
 * Binder object serving one cross-process call. Transaction 1 unmarshals a method name, a process
 * name and an argument list, and logs the call with this process's name. It then hands the call to
 * the BinderListener singleton and writes back that listener's string result.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import priterel.BinderListener;

import com.bytedance.common.model.ProcessEnum;
import com.bytedance.push.utils.Logger;
import com.ss.android.push_common_lib.ICrossProcessAIDL;

import java.util.List;

import utils.ProcessUtils2;

public final class CrossProcessStub extends Binder implements ICrossProcessAIDL {
    private static final String TAG = "BaseCrossProcessService";
    private static final String DESCRIPTOR = "com.ss.android.push_common_lib.ICrossProcessAIDL";
    public static final int defaultCode = 0;
    public final CrossProcessService service;

    public CrossProcessStub(CrossProcessService crossProcessService) {
        this.service = crossProcessService;
        // Registering under the descriptor lets a same-process lookup of this interface receive
        // this object directly.
        attachInterface(this, CrossProcessStub.DESCRIPTOR);
    }

    @Override // com.ss.android.push_common_lib.ICrossProcessAIDL
    public final String invoke(String str, String str2, List list) {
        Logger.d(CrossProcessStub.TAG, ProcessUtils2.getProcessName(this.service.context) + " process method " + str + "is called");
        return BinderListener.getInstance().invokeMethod(ProcessEnum.parseProcess(str2), str, list);
    }

    @Override // android.os.Binder, android.os.IBinder
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            // enforceInterface rejects parcels not written for this descriptor. The reads that
            // follow must match the writer's order: method, process, list.
            parcel.enforceInterface(CrossProcessStub.DESCRIPTOR);
            String invoke = invoke(parcel.readString(), parcel.readString(), parcel.readArrayList(CrossProcessStub.class.getClassLoader()));
            parcel2.writeNoException();
            parcel2.writeString(invoke);
            return true;
        } else if (i != 1598968902) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel2.writeString(CrossProcessStub.DESCRIPTOR);
            return true;
        }
    }
}
