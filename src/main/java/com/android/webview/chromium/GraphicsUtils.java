/*
 * Holds two static reflection fields, graphicsClass starting as null, and declares two native
 * methods that each return a long.
 */
package com.android.webview.chromium;

import java.lang.reflect.Method;

abstract class GraphicsUtils {
    public static Method graphicsMethod;
    public static Class graphicsClass = null;

    public static native long nativeGetDrawGLFunctionTable();

    public static native long nativeGetDrawSWFunctionTable();

    public GraphicsUtils() {
    }
}
