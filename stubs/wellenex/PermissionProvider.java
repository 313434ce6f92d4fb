package wellenex;

import android.content.pm.PackageManager;

import org.chromium.base.ContextUtils;

/**
 * Stand-in for the bundled WebView engine's permission delegate of a window (the engine is not
 * shipped here): hasPermission says whether the app holds a permission.
 */
public abstract class PermissionProvider {
    public boolean hasPermission(String permission) {
        return ContextUtils.getApplicationContext().checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
