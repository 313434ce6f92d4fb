/*
 * Creates the shared MojoInterfaceRegistry on first use and adds a newly constructed T to its
 * registrars on every call.
 */
package org.chromium.android_webview;

import wellenex.MojoInterfaceRegistry;

public final class AwInterfaceRegistrar {
    public static void registerMojoInterfaces() {
        T t = new T();
        if (MojoInterfaceRegistry.instance == null) {
            MojoInterfaceRegistry.instance = new MojoInterfaceRegistry();
        }
        MojoInterfaceRegistry.instance.registrars.add(t);
    }
}
