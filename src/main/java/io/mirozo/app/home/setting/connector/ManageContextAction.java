/*
 * Zero-argument action holding an Android Context that passes it to A or l in
 * ManageConnectorFragmentKt and returns the result.
 */
package io.mirozo.app.home.setting.connector;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ManageContextAction implements Function0 {

    public final int variant;
    public final Context context;

    public ManageContextAction(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 picks A; all other values pick l.
        switch (this.variant) {
            case 0:
                return ManageConnectorFragmentKt.A(this.context);
            default:
                break;
        }
        return ManageConnectorFragmentKt.l(this.context);
    }
}
