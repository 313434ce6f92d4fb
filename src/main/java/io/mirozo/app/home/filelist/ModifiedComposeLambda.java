/*
 * Packs the arguments of one of four icon-and-label composables so they can run later as a
 * two-argument function that takes the Composer and the change flags. The two constructors store
 * identical fields and differ only in parameter order, so either can build any kind. The kind
 * chooses between the image preview action button, the image edit toolbar, the attachment option
 * item and the attachment option tile.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.notes.components.NoteCreateToolbarKt;
import io.mirozo.app.home.page.attachment.AttachmentBottomSheetKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ModifiedComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * iconRes, label, onClick, modifier, changed and defaults are forwarded unchanged to whichever
     * composable the kind picks.
     */
    public final int iconRes;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModifiedComposeLambda(int iconRes, String label, Function0 onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.iconRes = iconRes;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ModifiedComposeLambda(Modifier modifier, int iconRes, String label, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                ImagePreviewContentKt.invokingImagePreviewActionButtonUpdated(this.iconRes, this.label, this.onClick, this.modifier, (Composer) composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            // Only kind 1 uses the second invoke argument, casting it to Integer, and returns what
            // its callee returns. The other kinds ignore that argument and return Unit.
            case 1:
                return NoteCreateToolbarKt.ImageEditToolbar$lambda1(this.iconRes, this.label, this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, (Integer) changedFlags);
            case 2:
                AttachmentBottomSheetKt.AttachmentOptionItem(this.iconRes, this.label, this.onClick, this.modifier, (Composer) composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 renders the option tile.
            default:
                AttachmentBottomSheetKt.AttachmentOptionTile(this.iconRes, this.label, this.onClick, this.modifier, (Composer) composer, this.changed, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
