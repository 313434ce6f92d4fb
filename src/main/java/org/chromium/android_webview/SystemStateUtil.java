/*
 * Reports two device facts as small integer codes: whether the app's primary ABI is 32- or 64-bit,
 * and whether the current user has more than one profile. Both read through the application
 * context from ContextUtils and return 0 when the answer cannot be found, so callers must treat 0
 * as unknown.
 */
package org.chromium.android_webview;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

import java.util.Arrays;
import org.chromium.base.ContextUtils;

public final class SystemStateUtil {
    // Returns 1 for a 32-bit primary ABI, 2 for a 64-bit one, 0 if unknown.
    public static int getPrimaryCpuAbiBitness() {
        String packageName = ContextUtils.getApplicationContext().getPackageName();
        try {
            PackageInfo packageInfo = ContextUtils.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // primaryCpuAbi is a hidden field, so it is read via reflection.
            String primaryCpuAbi = (String) ApplicationInfo.class.getDeclaredField("primaryCpuAbi").get(appInfo);
            // A null ABI, or one in neither supported list, falls through to 0.
            if (primaryCpuAbi != null) {
                // The 32-bit list is checked first, so an ABI in both lists gives 1.
                if (Arrays.asList(Build.SUPPORTED_32_BIT_ABIS).contains(primaryCpuAbi)) {
                    return 1;
                }
                if (Arrays.asList(Build.SUPPORTED_64_BIT_ABIS).contains(primaryCpuAbi)) {
                    return 2;
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalAccessException | NoSuchFieldException e) {
        }
        return 0;
    }

    /**
     * Returns 0 on API 27 and below or when the query is denied, 2 for more than one profile,
     * otherwise 1.
     */
    public static int getMultipleUserProfilesState() {
        if (Build.VERSION.SDK_INT <= 27) {
            return 0;
        }
        try {
            UserManager manager = (UserManager) ContextUtils.getApplicationContext().getSystemService("user");
            List<UserHandle> profiles = manager.getUserProfiles();
            // Checked only when assertions are enabled; an empty list would otherwise return 1.
            assert !profiles.isEmpty();
            if (profiles.size() > 1) {
                return 2;
            }
            return 1;
        } catch (SecurityException e) {
            return 0;
        }
    }
}
