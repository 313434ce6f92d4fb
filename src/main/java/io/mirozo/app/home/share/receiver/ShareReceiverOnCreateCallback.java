/*
 * One-argument callback that sends shared content to a destination chosen by kind, casting the
 * argument to the type that destination expects. Kind 0 passes a List to navigateToTasksWithFiles,
 * 1 a List to navigateToNotesWithImages, 2 a String to navigateToTasksWithText, and any other kind
 * a Uri to navigateToAudioTranscription.
 */
package io.mirozo.app.home.share.receiver;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ShareReceiverOnCreateCallback implements Function1 {
    public final int kind;
    public final ShareReceiverActivity activity;
    
    public ShareReceiverOnCreateCallback(final ShareReceiverActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // A kind and argument that do not match throw ClassCastException; for example kind
                // 3 with a List fails here.
                final Uri it = (Uri)o;
                return ShareReceiverActivity$onCreate$1.navigateToAudioTranscription(this.activity, it);
            }
            case 0: {
                final List it2 = (List)o;
                return ShareReceiverActivity$onCreate$1.navigateToTasksWithFiles(this.activity, it2);
            }
            case 1: {
                final List it3 = (List)o;
                return ShareReceiverActivity$onCreate$1.navigateToNotesWithImages(this.activity, it3);
            }
            case 2: {
                final String it4 = (String)o;
                return ShareReceiverActivity$onCreate$1.navigateToTasksWithText(this.activity, it4);
            }
        }
    }
}
