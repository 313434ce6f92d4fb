/*
 * No-argument callback for the share receiver that picks its action by kind: kind 0 calls
 * navigateToRecentList on the activity, and every other kind calls closeActivity.
 */
package io.mirozo.app.home.share.receiver;

import kotlin.jvm.functions.Function0;

public final class ShareReceiverOnCreateAction implements Function0 {
    public final int kind;
    public final ShareReceiverActivity activity;
    
    public ShareReceiverOnCreateAction(final ShareReceiverActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so any other value, not just 1, falls to the default
        // branch.
        switch (this.kind) {
            default: {
                return ShareReceiverActivity$onCreate$1.closeActivity(this.activity);
            }
            case 0: {
                return ShareReceiverActivity$onCreate$1.navigateToRecentList(this.activity);
            }
        }
    }
}
