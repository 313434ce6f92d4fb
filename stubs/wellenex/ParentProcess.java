package wellenex;

import android.os.IInterface;
import android.os.RemoteException;

import org.chromium.base.library_loader.IRelroLibInfo;

/**
 * Stand-in for the bundled WebView engine's binder interface of the browser process as its child
 * processes see it (IParentProcess; the engine is not shipped here).
 */
public interface ParentProcess extends IInterface {
    void setLibraryName(String libraryName) throws RemoteException;

    void setupRelro(int i, int j, long l, IRelroLibInfo relroInfo) throws RemoteException;

    void shutdown() throws RemoteException;
}
