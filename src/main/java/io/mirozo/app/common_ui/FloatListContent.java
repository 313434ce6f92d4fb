/*
 * A two-argument Kotlin function that replays a call with a float, a list, a modifier and two
 * ints. The variant decides whether it goes to a menu-items method or a note preview placeholder
 * method.
 */
package io.mirozo.app.common_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.notes.NotePreviewScreenKt;

import java.util.List;

public final class FloatListContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedAux;
    public final Modifier modifier;
    public final List items;
    public final float weight;
    public final int variant;

    /**
     * The parameter order chooses the variant: this weight-first constructor builds variant 1,
     * which goes to the note preview method.
     */
    public FloatListContent(final float weight, final List items, final Modifier modifier, final int changed, final int changedAux) {
        super();
        this.variant = 1;
        this.weight = weight;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    /**
     * This list-first constructor builds variant 0, the menu popup items method. Both targets
     * receive the same arguments in the same order.
     */
    public FloatListContent(final List items, final Modifier modifier, final float weight, final int changed, final int changedAux) {
        super();
        this.variant = 0;
        this.items = items;
        this.modifier = modifier;
        this.weight = weight;
        this.changed = changed;
        this.changedAux = changedAux;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
		switch (variant) {
            case 0: return AnchoredMenuKt.updateMenuPopupSurfaceItems(this.weight, this.items, this.modifier, this.changed, this.changedAux, (Composer)o, (int)o2);
            default: return NotePreviewScreenKt.renderNotePreviewPlaceholder(this.weight, this.items, this.modifier, this.changed, this.changedAux, (Composer)o, (int)o2);
        }
	}
}
