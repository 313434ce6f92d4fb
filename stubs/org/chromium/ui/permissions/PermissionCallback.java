package org.chromium.ui.permissions;

/**
 * Stand-in for the bundled WebView engine's PermissionCallback (the engine is not shipped here):
 * the result of a permission request.
 */
public interface PermissionCallback {
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
