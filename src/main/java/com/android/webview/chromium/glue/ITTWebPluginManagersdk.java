/*
 * Contract for a plugin manager. It covers creating and destroying pre-created plugin instances, a
 * cap on how many may be pre-created, named command execution with Bundle arguments, and listener
 * registration.
 */
package com.android.webview.chromium.glue;

import android.os.Bundle;

public interface ITTWebPluginManagersdk {
   void destroyPreCreatePlugin(int instanceId);

   boolean execute(String methodName, Bundle parmas);

   int getMaxAllowPreCreate();

   int preCreatePlugin(String packagName, String className);

   void registerListener(Object listener);

   void setMaxAllowPreCreate(int maxAllowPreCreate);

   void unregisterListener(Object listener);
}
