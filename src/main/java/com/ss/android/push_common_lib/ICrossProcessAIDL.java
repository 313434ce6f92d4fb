/*
 * Binder interface for calling a named module method across processes and returning a String.
 */
package com.ss.android.push_common_lib;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ICrossProcessAIDL extends IInterface {
    String invoke(String moduleName, String method, List args) throws RemoteException;
}
