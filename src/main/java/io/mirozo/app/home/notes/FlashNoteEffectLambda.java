/*
 * Lets one Function1 callback run any of four screen-specific disposable-effect builders. The kind
 * chosen at construction picks the builder. Each builder gets the stored FlashNoteVm and the
 * DisposableEffectScope passed to invoke, and invoke returns whatever that builder returns.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.DisposableEffectScope;

import com.bytedance.axon.axon_android.FlashNoteVm;

import kotlin.jvm.functions.Function1;

public final class FlashNoteEffectLambda implements Function1 {
    /**
     * Kinds 0, 1 and 2 select the create, detail and preview builders; any other value, such as 3
     * or -1, falls to the share-note builder.
     */
    public final int kind;
    public final FlashNoteVm flashNoteVm;

    public FlashNoteEffectLambda(FlashNoteVm flashNoteVm, int i) {
        this.kind = i;
        this.flashNoteVm = flashNoteVm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a DisposableEffectScope or null; any other type throws
                // ClassCastException here.
                return NoteCreateActivity$onCreate$3.createDisposableEffect(this.flashNoteVm, (DisposableEffectScope) obj);
            case 1:
                return NoteDetailActivity$onCreate$1.flashNoteDisposeEffect(this.flashNoteVm, (DisposableEffectScope) obj);
            case 2:
                return NotePreviewActivity$onCreate$1.createNoteDisposableEffect(this.flashNoteVm, (DisposableEffectScope) obj);
            default:
                return ShareNoteActivity$onCreate$1.createDisposeEffect(this.flashNoteVm, (DisposableEffectScope) obj);
        }
    }
}
