package wellenex;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.chromium.base.ContextUtils;

/**
 * Stand-in for the bundled WebView engine's package lookup (the engine is not shipped here): the
 * PackageInfo of an installed package, or null.
 */
public final class PackageInfoLookup {
    private PackageInfoLookup() {}

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return ContextUtils.getApplicationContext().getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
