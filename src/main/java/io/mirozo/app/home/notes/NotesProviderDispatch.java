/*
 * Returns default callback values for the notes screens from one no-argument class that holds
 * nothing but the kind. The kinds cover empty actions for the create and preview screens, click,
 * long-click and delete defaults for note cards, and navigation defaults for the notes screen.
 * They also cover notes-tab defaults for selection, creation, sharing, preview and dismissal.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NotesProviderDispatch implements Function0 {
    /**
     * There are twenty explicit kinds, 0 to 19; kind 20, or any other value such as -1 or 99,
     * falls to the dismiss default.
     */
    public final int kind;

    public NotesProviderDispatch(int i) {
        this.kind = i;
    }

    /**
     * Only kind is read, so two instances with the same kind behave alike. Each invoke calls the
     * helper again rather than caching its result.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.emptyAction();
            case 1:
                return NotePreviewScreenKt$NotePreviewScreen$2$2.emptyAction();
            case 2:
                return NoteCardKt.defaultOnClick();
            case 3:
                return NoteCardKt.defaultOnLongClick();
            case 4:
                return NoteCardKt.defaultOnDelete();
            case 5:
                return NotesScreenKt.defaultOnNoteClick();
            case 6:
                return NotesScreenKt.defaultOnAddClick();
            case 7:
                return NotesScreenKt.defaultOnBack();
            case 8:
                return NotesScreenKt.defaultOnRefresh();
            case 9:
                return NotesTabContentKt.defaultOnAddNoteClick();
            case 10:
                return NotesTabContentKt.defaultOnSelectModeToggle();
            case 11:
                return NotesTabContentKt.defaultOnSelectAll();
            case 12:
                return NotesTabContentKt.defaultOnClearSelection();
            case 13:
                return NotesTabContentKt.defaultOnDeleteSelected();
            case 14:
                return NotesTabContentKt.defaultOnVoiceMemoClick();
            case 15:
                return NotesTabContentKt.defaultOnSummarizeLinkClick();
            case 16:
                return NotesTabContentKt.defaultOnCreateFromImageClick();
            case 17:
                return NotesTabContentKt.defaultOnWriteSomethingClick();
            case 18:
                return NotesTabContentKt.defaultOnShareClick();
            case 19:
                return NotesTabContentKt.defaultOnPreviewClick();
            default:
                return NotesTabContentKt.defaultOnDismiss();
        }
    }
}
