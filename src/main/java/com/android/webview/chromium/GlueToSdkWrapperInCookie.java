/*
 * Forwards cookie operations to the same reflective implementation, fetching each Method from
 * GlueToSdkWrapper.getNameToMethodMap(); that call also makes sure GlueToSdkWrapper's static map
 * is built first. None of these methods checks its lookup for null, so a missing entry throws
 * inside the try. Every exception is swallowed: void calls return silently, and getters fall back
 * to false, the empty string or a new empty list.
 */
package com.android.webview.chromium;

import android.webkit.ValueCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GlueToSdkWrapperInCookie {
    private static final String TAG = "GlueToSdkWrapperInCookie";

    public GlueToSdkWrapperInCookie() {
    }

    public static void flushSysCookie() {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("flushSysCookie");
        try {
            method.invoke(null, new Object[0]);
        } catch (Exception e) {
        }
    }

    public static boolean sysHasCookies() {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("sysHasCookies");
        try {
            return ((Boolean) method.invoke(null, new Object[0])).booleanValue();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The boolean is autoboxed into the argument array; a missing method or a failed call is
     * ignored without any signal.
     */
    public static void setAcceptSysCookie(boolean accept) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("setAcceptSysCookie");
        try {
            method.invoke(null, new Object[]{accept});
        } catch (Exception e) {
        }
    }

    public static void setAcceptFileSchemeSysCookies(boolean accept) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("setAcceptFileSchemeSysCookies");
        try {
            method.invoke(null, new Object[]{accept});
        } catch (Exception e) {
        }
    }

    public static void removeExpiredSysCookie() {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("removeExpiredSysCookie");
        try {
            method.invoke(null, new Object[0]);
        } catch (Exception e) {
        }
    }

    /**
     * A null result from the implementation is returned as null; only a thrown exception gives the
     * empty string.
     */
    public static String getSysCookie(String url) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("getSysCookie");
        try {
            return (String) method.invoke(null, new Object[]{url});
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A failure gives a new empty ArrayList on each call, so no list instance is shared between
     * failed calls.
     */
    public static List getSysCookieInfo(String host) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("getSysCookieInfo");
        try {
            return (List) method.invoke(null, new Object[]{host});
        } catch (Exception e) {
        }
        return new ArrayList();
    }

    /**
     * valueCallback is only forwarded; if the call fails, nothing in this method invokes it.
     */
    public static void setSysCookie(String url, String value, ValueCallback valueCallback) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("setSysCookie");
        try {
            method.invoke(null, new Object[]{url, value, valueCallback});
        } catch (Exception e) {
        }
    }

    public static boolean acceptSysCookie() {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("acceptSysCookie");
        try {
            return ((Boolean) method.invoke(null, new Object[0])).booleanValue();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * As with setSysCookie, the callback is passed along and never called by this method itself.
     */
    public static void removeAllSysCookies(ValueCallback valueCallback) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("removeAllSysCookies");
        try {
            method.invoke(null, new Object[]{valueCallback});
        } catch (Exception e) {
        }
    }

    public static void removeSessionSysCookies(ValueCallback valueCallback) {
        Method method = (Method)GlueToSdkWrapper.getNameToMethodMap().get("removeSessionSysCookies");
        try {
            method.invoke(null, new Object[]{valueCallback});
        } catch (Exception e) {
        }
    }
}
