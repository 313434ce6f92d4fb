/*
 * Records, for each requested permission, whether a rationale should be shown, and keeps the
 * callback.
 */
package wellenex;

import android.os.Build;

import java.util.HashMap;

import org.chromium.ui.permissions.PermissionCallback;

public final class PermissionRequest {
    public final PermissionCallback callback;
    public final HashMap resultsByPermission;

    public PermissionRequest(PermissionProvider permissionDelegate, String[] permissions, PermissionCallback callback) {
        this.resultsByPermission = new HashMap();
        // Below API 30 the map stays empty. A repeated permission keeps its last value, and the
        // delegate must be an ActivityPermissions or the cast fails.
        if (Build.VERSION.SDK_INT >= 30) {
            for (String permission : permissions) {
                this.resultsByPermission.put(permission, Boolean.valueOf(((ActivityPermissions) permissionDelegate).shouldShowRationale(permission)));
            }
        }
        this.callback = callback;
    }
}
