/*
 * Receives binder calls on the GPU process callback interface and passes each transaction code to
 * a handler in GpuProcessCallbackImpl, which the stub casts itself to. Code 1 hands over a surface
 * with its token. Code 2 returns a surface wrapper looked up by an integer id. Code 3 forwards an
 * input transfer token to InputTokenForwarderManager. Any other code falls through to Binder's
 * default handling.
 */
package wellenex;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

import org.chromium.base.UnguessableToken;
import org.chromium.content.browser.input.InputTokenForwarderManager;
import org.chromium.content.common.InputTransferTokenWrapper;

public abstract class GpuProcessCallbackStub extends Binder implements SurfaceService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public GpuProcessCallbackStub() {
        attachInterface(this, "org.chromium.content.common.IGpuProcessCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 form the binder user transaction range, so only these calls check
        // the interface token.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface("org.chromium.content.common.IGpuProcessCallback");
        }
        // Answers the binder interface query with the descriptor string.
        if (code == 1598968902) {
            reply.writeString("org.chromium.content.common.IGpuProcessCallback");
            return true;
        }
        if (code == 1) {
            // Each nullable parcelable is preceded by an int flag. Zero means null, and then
            // nothing further is read for that value.
            UnguessableToken unguessableToken = parcel.readInt() != 0 ? (UnguessableToken) UnguessableToken.CREATOR.createFromParcel(parcel) : null;
            Surface surface = parcel.readInt() != 0 ? Surface.CREATOR.createFromParcel(parcel) : null;
            ((GpuProcessCallbackImpl) this).attachSurface(unguessableToken, surface);
            return true;
        } else if (code == 2) {
            int readInt = parcel.readInt();
            Parcelable surfaceWrapper = ((GpuProcessCallbackImpl) this).getSurfaceWrapper(readInt);
            reply.writeNoException();
            // Writes a presence flag of 1 followed by the wrapper, or 0 alone when the lookup
            // returns null, using the same null convention the reader uses.
            if (surfaceWrapper != null) {
                reply.writeInt(1);
                surfaceWrapper.writeToParcel(reply, 1);
                return true;
            }
            reply.writeInt(0);
            return true;
        } else if (code == 3) {
            int readInt2 = parcel.readInt();
            InputTransferTokenWrapper createFromParcel = parcel.readInt() != 0 ? (InputTransferTokenWrapper) InputTransferTokenWrapper.CREATOR.createFromParcel(parcel) : null;
            InputTokenForwarderManager.onTokenReceived(readInt2, createFromParcel.b);
            return true;
        } else {
            return super.onTransact(code, parcel, reply, flags);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
