package io.mirozo.app.home.notes.components;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.mirozo.app.home.notes.Note;

public final class DispatchingTriFunction implements Function3 {

    public final int kind;

    public DispatchingTriFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 is an Function3 for kind 0 but an Function2 for every other kind. p1 and p2 are always a
        // Note and a String.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt.onNoteSaved((Note)p1, (String)p2, (Function3)p3);
            case 1:
            default:
                return NotesDetailScreenKt.onNoteFieldSave((Note)p1, (String)p2, (Function2)p3);
        }
    }
}
