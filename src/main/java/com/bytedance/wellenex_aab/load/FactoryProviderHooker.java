/*
 * Reads and replaces the static sProviderInstance field of android.webkit.WebViewFactory through
 * reflection. Both writes happen while holding the object stored in sProviderLock, so they are
 * ordered with the framework's own provider creation. Class.forName and getDeclaredField are
 * themselves invoked reflectively. CompareAndSetProvider installs a provider only while the field
 * still holds the expected value, and resetToSystemWebView clears the field.
 */
package com.bytedance.wellenex_aab.load;

import com.bytedance.wellenex_aab.utils.LogManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FactoryProviderHooker {
    /**
     * Compares by reference. WelleNexLoader passes null as oldProvider, so the swap happens only
     * if no provider exists yet. Otherwise FAILED_PROVIDERHAS_BEEN_SET is recorded and false is
     * returned, and any reflection exception also yields false.
     */
    public static boolean CompareAndSetProvider(Object oldProvider, Object newProvider) {
        try {
            Object providerLock = getProviderLock();
            synchronized (providerLock) {
                Field declaredField = getWebViewFactoryClass().getDeclaredField("sProviderInstance");
                declaredField.setAccessible(true);
                if (declaredField.get(null) == oldProvider) {
                    declaredField.set(null, newProvider);
                    return true;
                }
                LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_PROVIDERHAS_BEEN_SET);
                LogManager.e("[Load] sProviderInstance has been set!");
            }
        } catch (Exception e) {
            LogManager.e("[Load] CompareAndSetProvider failed!", e);
        }
        return false;
    }

    private static Object getProviderLock() throws Exception {
        Field field = (Field) Class.class.getDeclaredMethod("getDeclaredField", String.class).invoke(getWebViewFactoryClass(), "sProviderLock");
        if (field != null) {
            field.setAccessible(true);
            return field.get(null);
        }
        throw new NullPointerException("getProviderLock reflection fails");
    }

    public static ClassLoader getSysWebClassLoader() {
        try {
            Class webViewFactoryClass = getWebViewFactoryClass();
            Method declaredMethod = webViewFactoryClass.getDeclaredMethod("getProvider", new Class[0]);
            declaredMethod.setAccessible(true);
            // getProvider makes the framework create its system provider if it doesn't exist yet.
            // The class loader of that provider's class is what preInit hands to SdkToGlueImpl.
            return declaredMethod.invoke(null, new Object[0]).getClass().getClassLoader();
        } catch (Exception e) {
            LogManager.e("[Load] getSysWebClassLoader failed!", e);
            return null;
        }
    }

    private static Class getWebViewFactoryClass() throws Exception {
        return (Class) Class.class.getDeclaredMethod("forName", String.class).invoke(null, "android.webkit.WebViewFactory");
    }

    public static void resetToSystemWebView() {
        try {
            synchronized (getProviderLock()) {
                Field declaredField = getWebViewFactoryClass().getDeclaredField("sProviderInstance");
                declaredField.setAccessible(true);
                declaredField.set(null, null);
            }
        } catch (Exception e) {
            LogManager.e("[Load] resetToSystemWebView failed ", e);
        }
    }
}
