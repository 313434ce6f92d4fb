/*
 * Composable content for the share screen, called with a Composer and an Integer and built from
 * one of two sets of captured values. The list constructor stores a label, three Lists, a scale
 * and a max-lines count for shareListContent or shareListPreviewContent. The note constructor
 * stores a Note, two Strings and a GraphicsLayer for shareNoteContent. primary, secondary and
 * layer are Object so they can carry either set, and invoke casts them back by kind.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ShareNoteComposableLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object primary;
    public final String label;
    public final Object secondary;
    public final Object layer;
    public final float scale;
    public final int maxLines;

    /**
     * kind comes from the last argument. Only 0 and 1 match the List casts in invoke, because any
     * other value takes the branch that casts primary to Note.
     */
    public ShareNoteComposableLambda(String str, List list, List list2, List list3, float f, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.primary = list;
        this.secondary = list2;
        this.layer = list3;
        this.scale = f;
        this.maxLines = i;
    }

    /**
     * Sets kind 2, so invoke casts primary to Note, secondary to String and layer to
     * GraphicsLayer.
     */
    public ShareNoteComposableLambda(Note note, String str, String str2, GraphicsLayer graphicsLayer, float f, int i) {
        this.kind = 2;
        this.primary = note;
        this.label = str;
        this.secondary = str2;
        this.layer = graphicsLayer;
        this.scale = f;
        this.maxLines = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                // The Integer second argument is unboxed with intValue(), so a null value throws
                // NullPointerException in every branch.
                return ShareNoteScreenKt.shareListContent(this.label, (List) this.primary, (List) this.secondary, (List) this.layer, this.scale, this.maxLines, (Composer) arg0, ((Integer) arg1).intValue());
            case 1:
                return ShareNoteScreenKt.shareListPreviewContent(this.label, (List) this.primary, (List) this.secondary, (List) this.layer, this.scale, this.maxLines, (Composer) arg0, ((Integer) arg1).intValue());
            default:
                return ShareNoteScreenKt.shareNoteContent((Note) this.primary, this.label, (String) this.secondary, (GraphicsLayer) this.layer, this.scale, this.maxLines, (Composer) arg0, ((Integer) arg1).intValue());
        }
    }
}
