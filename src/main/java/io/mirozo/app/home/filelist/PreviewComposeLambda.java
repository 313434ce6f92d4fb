/*
 * Stores the arguments of a bottom page indicator and replays them into one of two composables
 * when invoked with a Composer. Those arguments are the current position, the count, the previous
 * and next callbacks, the modifier and the flags. Kind 0 targets the image preview indicator, and
 * every other kind targets the photo preview entry. The second invoke argument is ignored, and
 * Unit is always returned.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.mirozo.app.photopicker.preview.PhotoPreviewScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PreviewComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final int current;
    public final int count;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Both composables take the same argument order, so one constructor serves either kind.
     */
    public PreviewComposeLambda(int current, int count, Function0 onPrevious, Function0 onNext, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.current = current;
        this.count = count;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                ImagePreviewContentKt.ImagePreviewBottomIndicatorUpdated(this.current, this.count, this.onPrevious, this.onNext, this.modifier, (Composer) composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                PhotoPreviewScreenKt.BottomIndicatorEntry(this.current, this.count, this.onPrevious, this.onNext, this.modifier, (Composer) composer, this.changed, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
