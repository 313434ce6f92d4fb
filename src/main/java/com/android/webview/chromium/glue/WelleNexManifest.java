/*
 * Declares the API level range, target SDK limit and release ceiling that the runtime check
 * hard-codes as literals.
 */
package com.android.webview.chromium.glue;

public interface WelleNexManifest {
   String MAX_BUILD_RELEASE_VERSION = "16";
   int MAX_SDK_VERSION = 36;
   int MIN_SDK_VERSION = 26;
   int TARGET_SDK_VERSION = 36;
}
