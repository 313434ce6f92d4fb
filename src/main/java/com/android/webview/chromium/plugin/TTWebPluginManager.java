/*
 * Bridges the ITTWebPluginManager glue API to a weakly held TTPluginManager and to native code
 * reached through TT_N, so each method first checks that the manager is still reachable and
 * otherwise returns a default. Native calls are made only while d() on the manager is non-zero and
 * its a field is non-zero. Listeners are stored untyped and called by reflection through the
 * onInfo method of an interface loaded by name.
 */
package com.android.webview.chromium.plugin;

import TT_J.TT_N;

import android.os.Bundle;

import com.android.webview.chromium.glue.ITTWebPluginManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.chromium.plugin.TTPluginManager;

public class TTWebPluginManager extends ITTWebPluginManager {

    private static final String TAG = "TTWebPluginManager";
    /**
     * Loaded with Class.forName in the constructor; if it cannot be found, mClass stays null and
     * onInfoInvoke returns false for every listener.
     */
    private static final String LISTENER_CLASS = "com.bytedance.lynx.webview.glue.ITTWebPluginManager$Listener";
    private final Object mLock = new Object();
    private final ArrayList mManagerListeners;
    private final WeakReference mWeakRef;
    private Class mClass;
    public TTWebPluginManager(TTPluginManager ttPluginManager) {
        mWeakRef = new WeakReference<>(ttPluginManager);
        mManagerListeners = new ArrayList();
        ttPluginManager.a(this);
        try {
            mClass = Class.forName(LISTENER_CLASS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyPreCreatePlugin(int id) {
        if (mWeakRef != null && mWeakRef.get() != null) {
            TTPluginManager pluginManager = (TTPluginManager) mWeakRef.get();
            if (pluginManager.d() == 0) {
                return;
            }
            // The zero test and the native call share one synchronized block, so code
            // synchronizing on the same object cannot change a between them.
            synchronized (pluginManager.p) {
                // 0 means there is no native counterpart
                if (pluginManager.a != 0) {
                    assert pluginManager.a != 0;
                    TT_N.VIJ(58, id, pluginManager.a);
                }
            }

            // This static call is made whether or not the native call above ran.
            TTPluginManager.a(2, 0, "", "", 0, 0, id);
        }
    }

    @Override
    public boolean execute(String action, Bundle args) {
        if (mWeakRef != null && mWeakRef.get() != null) {
            TTPluginManager pluginManager = (TTPluginManager) mWeakRef.get();
            if (pluginManager.d() == 0) {
                return false;
            }
            // Only this action is handled, matched ignoring case; args must be non-null here, and
            // true is returned even when a is zero and nothing reached native code.
            if ("updatePreCreateFlag".equalsIgnoreCase(action)) {
                int id = args.getInt("requestId");
                String flag = args.getString("flag");
                synchronized (pluginManager.p) {
                    // 0 means there is no native counterpart
                    if (pluginManager.a != 0) {
                        assert pluginManager.a != 0;
                        TT_N.VIJO(20, id, pluginManager.a, flag);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int getMaxAllowPreCreate() {
        if (mWeakRef != null && mWeakRef.get() != null) {
            return ((TTPluginManager) mWeakRef.get()).d();
        }
        return 0;
    }

    public boolean onInfo(int what, String msg, Bundle extra) {
        boolean ret = false;
        int i = 0;
        synchronized (mLock) {
            ArrayList arrayList = mManagerListeners;
            int size = arrayList.size();
            while (i < size) {
                // The non-short-circuit | calls every listener even after one returns true; the
                // result is true if any listener returned true.
                ret = ret | onInfoInvoke(arrayList.get(i), what, msg, extra);
                i++;
            }
        }
        return ret;
    }

    public boolean onInfoInvoke(Object listener, int what, String msg, Bundle extra) {
        if (mClass == null) {
            return false;
        }
        try {
            // The method is looked up on every call; any reflection failure, including a listener
            // that does not implement the interface, is printed and counted as false.
            Method onInfo = mClass.getMethod("onInfo", int.class, String.class, Bundle.class);
            if (onInfo != null) {
                return (boolean) onInfo.invoke(listener, what, msg, extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int preCreatePlugin(String pluginName, String configStr) {
        if (mWeakRef == null || mWeakRef.get() == null) {
            // Result codes: -3 when the manager is gone, -7 when d() is 0, -4 when a is 0,
            // otherwise the native result.
            return -3;
        }
        TTPluginManager pluginManager = (TTPluginManager)mWeakRef.get();
        if (pluginManager.d() == 0) {
            return -7;
        }
        int ret;
        synchronized (pluginManager.p) {
            if (pluginManager.a != 0) {
                assert pluginManager.a != 0;
                ret = TT_N.IJOO(0, pluginManager.a, pluginName, configStr);
            } else {
                ret = -4;
            }
        }
        // Every non-positive result, including the local -4, is passed on with 1, the name, the
        // config string and the code; -3 and -7 return before reaching this.
        if (ret <= 0) {
            TTPluginManager.a(1, 0, pluginName, configStr, 0, 0, ret);
        }
        return ret;
    }

    @Override
    public void registerListener(Object listener) {
        synchronized (mLock) {
            mManagerListeners.add(listener);
        }
    }

    @Override
    public void setMaxAllowPreCreate(int max) {
        if (mWeakRef != null && mWeakRef.get() != null) {
            ((TTPluginManager) mWeakRef.get()).a(max);
        }
    }

    @Override
    public void unregisterListener(Object listener) {
        synchronized (mLock) {
            // The list allows duplicates, and ArrayList.remove drops only the first equal entry,
            // so a listener registered twice is still notified once afterwards.
            mManagerListeners.remove(listener);
        }
    }
}
