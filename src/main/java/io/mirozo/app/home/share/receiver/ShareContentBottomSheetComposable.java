/*
 * Holds the arguments for one call to ShareContentBottomSheetKt.showMediaPreviewContent and
 * replays them when invoked with a Composer, so the content can be composed again with the same
 * values. The second invoke argument is ignored, and the call returns Unit.
 */
package io.mirozo.app.home.share.receiver;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShareContentBottomSheetComposable implements Function2 {
    public final ShareReceiverRootStable stateHolder;
    public final boolean visible;
    public final boolean fullScreen;
    public final Function0 onDismiss;
    public final Function0 onShare;
    public final Function0 onOpen;
    /**
     * Passed through unchanged as the last argument, after the Composer.
     */
    public final int changedFlags;
    
    public ShareContentBottomSheetComposable(final ShareReceiverRootStable stateHolder, final boolean visible, final boolean fullScreen, final Function0 onDismiss, final Function0 onShare, final Function0 onOpen, final int changedFlags) {
        this.stateHolder = stateHolder;
        this.visible = visible;
        this.fullScreen = fullScreen;
        this.onDismiss = onDismiss;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Casting fails with ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer)o;
        ShareContentBottomSheetKt.showMediaPreviewContent(this.stateHolder, this.visible, this.fullScreen, this.onDismiss, this.onShare, this.onOpen, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
