/*
 * Defers one of two calls as a no-argument function. Kind 0 starts a note action with a Function2,
 * a Note, three states and a Context. Kind 1 checks whether the drop zone is ready using six
 * states. The chosen constructor sets kind and fills the fields, whose runtime types depend on
 * kind, and invoke casts them back for the target.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.Note;

public final class DetailSupplier implements Function0 {

    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Object payload;
    public final Object note;
    public final Object context;

    /**
     * Sets kind 1. payload, note and context hold MutableState values here, not an Function2, Note
     * or Context.
     */
    public DetailSupplier(MutableState noteEdited,
                          MutableState isEditableFromSwitch,
                          MutableState bodyEditCursorY,
                          MutableState bodyEditMode,
                          MutableState textFieldVerticalScroll,
                          MutableState isMarkdownPreview) {
        this.kind = 1;
        this.stateA = noteEdited;
        this.stateB = isEditableFromSwitch;
        this.stateC = bodyEditCursorY;
        this.payload = bodyEditMode;
        this.note = textFieldVerticalScroll;
        this.context = isMarkdownPreview;
    }

    /**
     * Sets kind 0. onAiSummary goes into payload, and the three states go into stateA to stateC in
     * the order given.
     */
    public DetailSupplier(Function2 onAiSummary,
                          Note note,
                          MutableState isLoadingSummary,
                          MutableState hideMenu,
                          MutableState isMarkdownPreview,
                          Context context) {
        this.kind = 0;
        this.payload = onAiSummary;
        this.note = note;
        this.stateA = isLoadingSummary;
        this.stateB = hideMenu;
        this.stateC = isMarkdownPreview;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Only kind 0 runs the note action. Every other value, here only 1, casts payload, note
        // and context to MutableState for the drop zone check.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt.startNoteAction((Function2)payload, (Note)note, stateA, stateB, stateC, (Context)context);
            default:
                return SwipeToCreatePageContainerKt
                        .isDropZoneReady(stateA, stateB, stateC, (MutableState) payload, (MutableState) note, (MutableState) context);
        }
    }

}
