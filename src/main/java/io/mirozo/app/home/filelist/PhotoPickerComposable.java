/*
 * Stores an int, a callback and changed bits so a composable can be called later with the Composer
 * that invoke receives as its first argument. The variant picks the composable, and only variant 1
 * reads invoke's second argument.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.InitialLoadingPlaceholderKt;
import io.mirozo.app.photopicker.picker.PhotoPickerScreenKt;

import kotlin.Unit;

/**
 * One Function2 for three composables. Variant 0 calls FileListTopBar, 1 calls ErrorPlaceholder, and
 * any other value calls SelectionLimitDialog.
 */
public final class PhotoPickerComposable implements Function2 {
    public final int arg;
    public final Function0 content;
    // Selects which lambda body this instance runs
    public final int variant;
    public final int changedBits;

    /**
     * This constructor fixes the variant at 2, so it always reaches the SelectionLimitDialog
     * branch. The four-argument constructor takes the variant from its last parameter.
     */
    public PhotoPickerComposable(int i, int i2, Function0 actionCallback) {
        this.variant = 2;
        this.arg = i;
        this.content = actionCallback;
        this.changedBits = i2;
    }

    public PhotoPickerComposable(Function0 actionCallback, int i, int i2, int i3) {
        this.variant = i3;
        this.content = actionCallback;
        this.arg = i;
        this.changedBits = i2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 reaches SelectionLimitDialog, including values above 2
        // given to the four-argument constructor.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // FileListTopBar takes the int before the callback, while ErrorPlaceholder takes
                // the callback first, and obj2 is ignored here.
                FileListActivityKt.FileListTopBar(this.arg, this.content, composer, this.changedBits);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 unboxes obj2 as a final int after the Composer, so obj2 must be a
                // Number here or the cast throws.
                return InitialLoadingPlaceholderKt.ErrorPlaceholder(this.content, this.arg, this.changedBits, (Composer) obj, ((Number) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                PhotoPickerScreenKt.SelectionLimitDialog(this.arg, this.content, composer2, this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
