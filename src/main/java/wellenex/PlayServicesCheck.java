/*
 * Decides whether Play Services is compatible and caches the answer in sResult after the first
 * check; force returns true without reading or filling the cache.
 */
package wellenex;

import android.content.pm.PackageInfo;

import org.chromium.base.ContextUtils;

public abstract class PlayServicesCheck {
	public static Boolean sResult;

	public static boolean isCompatible(boolean force) {
		if (force) {
			return true;
		}
		Boolean cached = sResult;
		if (cached != null) {
			return cached.booleanValue();
		}
		boolean compatible = true;
		// Inside the GMS process itself, require version 15000000 or newer.
		if ("com.google.android.gms".equals(ContextUtils.getApplicationContext().getPackageName())) {
			PackageInfo info = PackageInfoLookup.getPackageInfo("com.google.android.gms", 0);
			// A missing package counts as version -1 and so fails the check.
			if ((info != null ? info.versionCode : -1) < 15000000) {
				compatible = false;
			}
		}
		Boolean result = Boolean.valueOf(compatible);
		sResult = result;
		return result.booleanValue();
	}
}
