/*
 * Wraps a caller-supplied Function0 in a no-argument callback whose kind picks which screen helper
 * gets it. The helpers cover note-card clicks, the four onboarding choices, dismissing the image
 * preview, three share-screen actions and dismissing the tag-notes screen. The wrapped callback is
 * the only state, and each helper receives nothing but that callback.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NoteLambdaDispatch2 implements Function0 {
    public final int kind;
    public final Function0 callback;

    public NoteLambdaDispatch2(Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 map one-to-one onto the cases; kind 9, or any other value such as 12 or -1,
        // reaches the tag-notes dismiss helper.
        switch (this.kind) {
            case 0:
                return NoteCardKt$NoteCard$7.invokeOnClick(this.callback);
            case 1:
                return NotesTabContentKt$NotesOnboardingContent$2$1$1$1$1.invokeOnVoiceMemoClick(this.callback);
            case 2:
                return NotesTabContentKt$NotesOnboardingContent$2$1$1$1$2.invokeOnSummarizeLinkClick(this.callback);
            case 3:
                return NotesTabContentKt$NotesOnboardingContent$2$1$1$1$3.invokeOnCreateFromImageClick(this.callback);
            case 4:
                return NotesTabContentKt$NotesOnboardingContent$2$1$1$1$4.invokeOnWriteSomethingClick(this.callback);
            case 5:
                return ImagePreviewScreenKt.invokeOnDismiss(this.callback);
            case 6:
                return ShareNoteScreenKt.invokeOnClose(this.callback);
            case 7:
                return ShareNoteScreenKt.invokeOnShareActionClick(this.callback);
            case 8:
                return ShareNoteScreenKt.invokeOnCloseClick(this.callback);
            default:
                return TagNotesScreenKt.invokeOnDismiss(this.callback);
        }
    }
}
