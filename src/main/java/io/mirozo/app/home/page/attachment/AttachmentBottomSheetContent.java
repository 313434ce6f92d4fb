/*
 * Holds every argument of one AttachmentBottomSheetContent call so the composable can be run again
 * later with the same values. invoke() takes a Composer and an Integer but ignores the Integer's
 * value. It replays the stored arguments, renewing the two changed masks through
 * updateChangedFlags and passing the default mask unchanged.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentBottomSheetContent implements Function2 {
    public final Function0 onAddClick;
    public final Function0 onCameraClick;
    public final Function0 onGalleryClick;
    public final Function0 onFileClick;
    public final Function0 onLinkClick;
    public final Function0 onDismiss;
    public final Function0 onConnectorClick;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isVisible;

    public final ThirdPartyConnectorState connectorState;
    public final List attachments;
    public final Function1 onAttachmentSelected;
    public final Function1 onRemove;
    /**
     * Changed mask recorded for the first run; invoke() sets its low bit before passing it on,
     * while changedFlags2 goes through updateChangedFlags without any bit added.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Marks which parameters used their defaults and is forwarded as is on each replay.
     */
    public final int defaultFlags;

    public final ThirdPartyConnectorState selectedConnector;

    /**
     * selectedConnector comes before connectorState in this parameter list, matching the order of
     * the call in invoke(), although the fields are declared the other way round.
     */
    public AttachmentBottomSheetContent(Function0 onAddClick, Function0 onCameraClick, Function0 onGalleryClick, Function0 onFileClick, Function0 onLinkClick, Function0 onDismiss, Function0 onConnectorClick, boolean isEnabled, boolean isLoading, boolean isVisible, ThirdPartyConnectorState selectedConnector, ThirdPartyConnectorState connectorState, List attachments, Function1 onAttachmentSelected, Function1 onRemove, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onAddClick = onAddClick;
        this.onCameraClick = onCameraClick;
        this.onGalleryClick = onGalleryClick;
        this.onFileClick = onFileClick;
        this.onLinkClick = onLinkClick;
        this.onDismiss = onDismiss;
        this.onConnectorClick = onConnectorClick;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.selectedConnector = selectedConnector;
        this.connectorState = connectorState;
        this.attachments = attachments;
        this.onAttachmentSelected = onAttachmentSelected;
        this.onRemove = onRemove;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // The second argument must be a non-null Integer, because the cast and getClass() throw on
        // anything else; its value is never used, and the stored masks drive the call instead.
        Composer composer = (Composer) composerValue;
        ((Integer) changed).getClass();
        // Flags are passed through updateChangedFlags(changedFlags | 1) first, like the sibling
        // callbacks.
        AttachmentBottomSheetKt.AttachmentBottomSheetContent(this.onAddClick, this.onCameraClick, this.onGalleryClick, this.onFileClick, this.onLinkClick, this.onDismiss, this.onConnectorClick, this.isEnabled, this.isLoading, this.isVisible, this.selectedConnector, this.connectorState, this.attachments, this.onAttachmentSelected, this.onRemove, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
