package wellenex;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the bundled WebView engine's binder interface of its metrics upload service (the
 * engine is not shipped here): upload sends a log and answers an HTTP status.
 */
public interface MetricsUploadService extends IInterface {
    int upload(byte[] data) throws RemoteException;
}
