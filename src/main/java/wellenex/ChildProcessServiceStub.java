/*
 * Receives Binder calls for the child process service interface, unpacks each call's arguments
 * from the incoming parcel and hands them to the ChildProcessServiceImpl that this stub is
 * expected to be. The constructor attaches this object as the local implementation of that
 * descriptor, so a caller in the same process can get it back directly. onTransact checks the
 * interface token for ordinary call codes, answers descriptor queries, dispatches codes 1 to 9,
 * and passes any other code to Binder. Only the handlers for codes 1, 2 and 8 write a reply.
 */
package wellenex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

import org.chromium.base.library_loader.IRelroLibInfo;
import org.chromium.base.process_launcher.IChildProcessArgs;
import org.json.JSONObject;

public abstract class ChildProcessServiceStub extends Binder implements ChildProcessServiceInterface {
    public static final int DESCRIPTOR_CODE = 0;

    public ChildProcessServiceStub() {
        this.attachInterface(this, "org.chromium.base.process_launcher.IChildProcessService");
    }

    @Override // ChildProcessServiceInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel inData, Parcel outReply, int flags) throws RemoteException {
        // Codes 1 through 16777215 are Binder's user call range, so the caller's interface token
        // is checked before any argument is read, and a mismatched token makes enforceInterface
        // throw.
        if (code >= 1 && code <= 16777215) {
            inData.enforceInterface("org.chromium.base.process_launcher.IChildProcessService");
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; the descriptor string is written back with
        // no exception header.
        if (code == 1598968902) {
            outReply.writeString("org.chromium.base.process_launcher.IChildProcessService");
            return true;
        }
        switch (code) {
            case 1: {
                String strReadString = inData.readString();
                // Every handler casts this stub to ChildProcessServiceImpl, so a subclass of any
                // other type fails with ClassCastException on its first dispatched call.
                boolean b = ((ChildProcessServiceImpl) this).bindToCaller(strReadString);
                outReply.writeNoException();
                // The boolean travels as an int: 1 for true, 0 for false.
                outReply.writeInt(b ? 1 : 0);
                return true;
            }
            case 2: {
                String[] fileNames = ((ChildProcessServiceImpl) this).getFileNames();
                outReply.writeNoException();
                outReply.writeStringArray(fileNames);
                return true;
            }
            case 3: {
                Parcelable.Creator creator = IChildProcessArgs.CREATOR;
                // A leading int says whether a parcelable follows; 0 gives null args and leaves
                // the parcel positioned at the binder.
                IChildProcessArgs args = (inData.readInt() != 0) ? (IChildProcessArgs) creator.createFromParcel(inData) : null;
                IParentProcess parentProcess = null;
                IBinder strongBinder = inData.readStrongBinder();
                if (strongBinder != null) {
                    // A binder from this same process yields its local object, used as is; a
                    // remote binder is wrapped in ParentProcessProxy so calls go through
                    // transactions.
                    IInterface localInterface = strongBinder.queryLocalInterface("org.chromium.base.process_launcher.IParentProcess");
                    if (localInterface != null && (localInterface instanceof IParentProcess)) {
                        parentProcess = (IParentProcess) localInterface;
                    } else {
                        parentProcess = new ParentProcessProxy(strongBinder);
                    }
                }
                // The read order must match the writer's: args flag and body, parent binder, then
                // the binder list.
                ArrayList<IBinder> arrayList = inData.createBinderArrayList();
                ((ChildProcessServiceImpl) this).setupConnection(args, parentProcess, arrayList);
                // Nothing is written to the reply for this code, nor for codes 4 through 7 and 9.
                return true;
            }
            case 4: {
                ((ChildProcessServiceImpl) this).forceKill();
                return true;
            }
            case 5: {
                int callingPid = inData.readInt();
                ((ChildProcessServiceImpl) this).setCallingPid(callingPid);
                return true;
            }
            case 6: {
                ((ChildProcessServiceImpl) this).dumpProcessStack();
                return true;
            }
            case 7: {
                ((ChildProcessServiceImpl) this).exitProcess();
                return true;
            }
            case 8: {
                // Crash tags and user data as JSON, or "{}" when they cannot be built.
                String extraData;
                try {
                    // Either map is null while CrashInfoCollector.enabled is false.
                    HashMap m1 = CrashInfoCollector.getTags();
                    HashMap m2 = CrashInfoCollector.getUserData();

                    JSONObject json = new JSONObject();
                    json.put("tags", new JSONObject(m1));
                    json.put("userData", new JSONObject(m2));
                    extraData = json.toString();
                } catch (Exception e) {
                    e.toString();
                    Log2.log("CRASH_REPORTER");
                    extraData = "{}";
                }
                outReply.writeNoException();
                outReply.writeString(extraData);
                return true;
            }
            case 9: {
                Parcelable.Creator creator2 = IRelroLibInfo.CREATOR;
                // Same presence-flag convention as code 3: 0 means null.
                IRelroLibInfo relroLibInfo = (inData.readInt() != 0) ? (IRelroLibInfo) creator2.createFromParcel(inData) : null;
                ((ChildProcessServiceImpl) this).consumeRelroLibInfo(relroLibInfo);
                return true;
            }
            default:
                // Unknown codes go to Binder, which handles its own system codes and returns false
                // for the rest.
                return super.onTransact(code, inData, outReply, flags);
        }
    }
}
