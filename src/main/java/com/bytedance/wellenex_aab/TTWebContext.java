/*
 * Holds one process-wide context object with the application context, the load listener and a flag
 * for native initialization. ensureCreateInstance must run before getInstance, because getInstance
 * throws rather than creating the object. Browser and render readiness count only when the native
 * flag is set and the glue proxy also reports them. Feature checks and the native error code go
 * straight to the glue proxy, and the web-view-created mark goes to shared preferences.
 */
package com.bytedance.wellenex_aab;

import android.content.Context;

import com.bytedance.wellenex_aab.config.SdkSharedPrefs;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTWebContext {

    private static TTWebContext sInstance;
    private final Context mContext;
    private TTWebSdk.InitListener mListener;
    /**
     * Atomic, so a value written by setHasInitializedNative on one thread is seen by readers on
     * other threads.
     */
    private AtomicBoolean mHasInitializedNative = new AtomicBoolean(false);

    private TTWebContext(Context context) {
        mContext = context;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance. Later calls ignore
     * their argument and return the existing instance. The application context is stored, so the
     * instance does not hold the caller's own component context.
     */
    public static synchronized TTWebContext ensureCreateInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null!");
        }
        if (sInstance == null) {
            sInstance = new TTWebContext(context.getApplicationContext());
        }
        return sInstance;
    }

    public static TTWebContext getInstance() {
        // Reads the field once without locking. If nothing has created an instance yet, this
        // throws a NullPointerException and does not create one.
        TTWebContext instance = sInstance;
        if (instance == null) {
            throw new NullPointerException("must call initialize first!");
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public TTWebSdk.InitListener getInitListener() {
        return mListener;
    }

    public int getMelveRenNativeInitErrorCode() {
        return SdkToGlueProxy.getInstance().getMelveRenNativeInitErrorCode();
    }

    /**
     * Returns false whenever the native flag is unset, even if the glue proxy would report true.
     */
    public boolean hasInitializedBrowser() {
        return hasInitializedNative() && SdkToGlueProxy.getInstance().hasInitializedBrowser();
    }

    public boolean hasInitializedNative() {
        return mHasInitializedNative.get();
    }

    public boolean hasInitializedRender() {
        return hasInitializedNative() && SdkToGlueProxy.getInstance().hasInitializedRender();
    }

    public boolean isFeatureSupport(String key, int featureType) {
        return SdkToGlueProxy.getInstance().isFeatureSupport(key, featureType);
    }

    public void setHasCreateWebView() {
        SdkSharedPrefs.getInstance().saveHasCreateWebView();
    }

    public void setHasInitializedNative(boolean loaded) {
        mHasInitializedNative.set(loaded);
    }

    public void setInitListener(TTWebSdk.InitListener listener) {
        mListener = listener;
    }
}
