/*
 * Server side of a Binder interface for a message port. Incoming transactions are unpacked from
 * the Parcel and passed to the abstract send and close methods, and asInterface turns an IBinder
 * into an IMessagePort for callers. Strings and byte arrays arrive inline, while the two Fd codes
 * carry an AssetFileDescriptor instead.
 */
package wellenex;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class MessagePortStub extends Binder implements IMessagePort {
    static final int TRANSACTION_close = 6;
    static final int TRANSACTION_sendArrayBuffer = 4;
    static final int TRANSACTION_sendArrayBufferOverFd = 5;
    static final int TRANSACTION_sendString = 2;
    static final int TRANSACTION_sendStringOverFd = 3;

    public MessagePortStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "org.chromium.android_webview.js_sandbox.common.IMessagePort");
    }

    public static IMessagePort asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("org.chromium.android_webview.js_sandbox.common.IMessagePort");
        // A same-process binder yields the local object with no marshalling. Any other binder is
        // wrapped in a MessagePortProxy that sends transactions.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof IMessagePort)) ? new MessagePortProxy(iBinder) : (IMessagePort) queryLocalInterface;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes in the user transaction range must carry this interface token, which
        // enforceInterface checks before dispatch.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface("org.chromium.android_webview.js_sandbox.common.IMessagePort");
        }
        // The standard Binder interface-descriptor query, answered with the descriptor string.
        if (code == 1598968902) {
            parcel2.writeString("org.chromium.android_webview.js_sandbox.common.IMessagePort");
            return true;
        }
        if (code == 2) {
            sendString(parcel.readString());
            // writeNoException marks the reply as successful for the calling proxy.
            parcel2.writeNoException();
            return true;
        }
        Parcelable.Creator<AssetFileDescriptor> creator = AssetFileDescriptor.CREATOR;
        AssetFileDescriptor assetFileDescriptor = null;
        if (code == 3) {
            // An int flag precedes the descriptor: 0 means it was sent as null, so the method
            // receives null.
            if (parcel.readInt() != 0) {
                assetFileDescriptor = (AssetFileDescriptor) creator.createFromParcel(parcel);
            }
            sendStringOverFd(assetFileDescriptor);
            parcel2.writeNoException();
            return true;
        }
        if (code == 4) {
            sendArrayBuffer(parcel.createByteArray());
            parcel2.writeNoException();
            return true;
        }
        if (code == 5) {
            if (parcel.readInt() != 0) {
                assetFileDescriptor = (AssetFileDescriptor) creator.createFromParcel(parcel);
            }
            sendArrayBufferOverFd(assetFileDescriptor);
            parcel2.writeNoException();
            return true;
        }
        if (code == 6) {
            close();
            parcel2.writeNoException();
            return true;
        }
        // Codes not listed here fall back to Binder's default handling.
        return super.onTransact(code, parcel, parcel2, flags);
    }
}
