/*
 * Runs permission requests and queries against an activity held only through a weak reference.
 * Each method dereferences it first and returns false once the activity is gone, so callers cannot
 * tell a cleared reference from a negative answer.
 */
package wellenex;

import android.app.Activity;

import java.lang.ref.WeakReference;

// Implementation which delegates to the given activity
public final class ActivityPermissions extends PermissionProvider {
    public final WeakReference<Activity> mActivityRef;

    public ActivityPermissions(WeakReference<Activity> activityRef) {
        mActivityRef = activityRef;
    }

    /**
     * Returns true when the request was handed to the activity, not when any permission was
     * granted.
     */
    public final boolean requestPermissions(String[] permissions, int requestCode) {
        var activity = mActivityRef.get();
        if (activity == null) return false;
        activity.requestPermissions(permissions, requestCode);
        return true;
    }

    public final boolean isPermissionRevoked(String permission) {
        var activity = mActivityRef.get();
        if (activity == null) return false;
        return activity.getPackageManager().isPermissionRevokedByPolicy(
                permission, activity.getPackageName());
    }

    public final boolean shouldShowRationale(String permission) {
        var activity = mActivityRef.get();
        if (activity == null) return false;
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
