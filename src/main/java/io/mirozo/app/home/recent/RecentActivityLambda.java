/*
 * Adapts a one-argument callback to one of two static RecentListActivity methods, passing the
 * captured activity first and the call argument second.
 */
package io.mirozo.app.home.recent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.permission.PermissionState;

public final class RecentActivityLambda implements Function1 {

    /**
     * Selector 0 casts the argument to Function0 and sends it to runWithPermission; any other
     * value treats it as a PermissionState for onPermissionResult.
     */
    public final int selector;

    public final RecentListActivity activity;

    public RecentActivityLambda(RecentListActivity recentListActivity, int i) {
        this.selector = i;
        this.activity = recentListActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (selector) {
            case 0:
                return RecentListActivity.runWithPermission(this.activity, (Function0) p0);
            default:
                return RecentListActivity.onPermissionResult(this.activity, (PermissionState) p0);
        }
    }
}
