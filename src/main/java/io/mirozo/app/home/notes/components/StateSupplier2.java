/*
 * Wraps one MutableState in a no-argument function that passes it to one of seven handlers chosen
 * by kind.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateSupplier2 implements Function0 {

    public final int kind;
    public final MutableState state;

    public StateSupplier2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 show the tag picker and more options. Kind 2 checks the URL state, 3 and 4
        // read the panel and editing state, and 5 updates the state. 6 and any other value hide
        // the menu.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.showTagPicker(state);
            case 1:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.showMoreOptions(state);
            case 2:
                return ClipWebSiteOverlayKt.isValidUrlState(state);
            case 3:
                return NotesDetailScreenKt.isPanelOpen(state);
            case 4:
                return NotesDetailScreenKt.isEditing(state);
            case 5:
                return NotesDetailScreenKt.updateState(state);
            case 6:
            default:
                return NotesDetailScreenKt.hideMenu(state);
        }
    }
}
