package wellenex;

import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;

/**
 * Stand-in for the bundled WebView engine's binder interface of its component provider service
 * (the engine is not shipped here).
 */
public interface ComponentsProvider extends IInterface {
    void requestComponents(String packageName, ResultReceiver receiver) throws RemoteException;
}
