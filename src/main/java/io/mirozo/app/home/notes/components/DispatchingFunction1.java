/*
 * Adapts a one-argument callback to one of three targets, passing the stored target object first
 * and the argument second.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;

import callbacks.DropZoneCallback;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.NoteTag;

/**
 * One-argument callback that returns a value, dispatching on {@code kind}.
 */
public final class DispatchingFunction1 implements Function1 {

    public final int kind;
    /**
     * Holds a Context for kind 0, a DropZoneCallback for kind 1 and a Placeable for any other
     * kind.
     */
    public final Object target;

    public DispatchingFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p2) {
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.openTagNotes((Context)target, (NoteTag)p2);
            case 1:
                return CreatePageDropZoneKt.boundsChangedCallback((DropZoneCallback)target, (LayoutCoordinates)p2);
            // Any kind other than 0 or 1 places the target Placeable in the given PlacementScope.
            default:
                return NoteTagsComponentsKt.placePlaceable((Placeable)target, (Placeable.PlacementScope)p2);
        }
    }
}
