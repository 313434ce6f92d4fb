/*
 * Compose lambda that captures a modifier, an expanded flag, a list, seven zero-argument actions,
 * a selection callback and three flag words. On invoke it passes all of these, plus the Composer
 * and the incoming Integer, to one of three NotesInputAreaKt functions picked by kind. Every
 * target receives the same argument list, and only the function called differs.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RecentPagesScreenContent implements Function2 {
    /**
     * Set at construction. 0 picks updateNotesInputAreaVariant, 1 picks updateNotesInputAreaCopy,
     * and any other value picks updateNotesInputAreaScope.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean expanded;
    public final List items;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onFifthAction;
    public final Function0 onSixthAction;
    public final Function0 onSeventhAction;
    public final Function1 onSelect;
    /**
     * Passed on unchanged and in this order, before the Composer and the runtime's changed value.
     * Nothing in this class alters them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * kind is the last constructor parameter but is stored first. The three flag ints come right
     * before it, so putting two int arguments in the wrong order still compiles and silently
     * changes which target runs.
     */
    public RecentPagesScreenContent(Modifier modifier, boolean expanded, List items, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onFifthAction, Function0 onSixthAction, Function0 onSeventhAction, Function1 onSelect, int changedFlags, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.expanded = expanded;
        this.items = items;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object changed) {
        // The three branches copy the same fields into locals and differ only in the static
        // target, so adding a parameter means updating all three calls.
        switch (this.kind) {
            case 0: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                Function0 onFirstAction = this.onFirstAction;
                Function0 onSecondAction = this.onSecondAction;
                Function0 onThirdAction = this.onThirdAction;
                Function0 onFourthAction = this.onFourthAction;
                Function0 onFifthAction = this.onFifthAction;
                Function0 onSixthAction = this.onSixthAction;
                Function0 onSeventhAction = this.onSeventhAction;
                Function1 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                // obj is cast to Composer and the incoming Integer is unboxed as the last
                // argument. A wrong type or a null value therefore throws before the target runs.
                return NotesInputAreaKt.updateNotesInputAreaVariant(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
            case 1: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                Function0 onFirstAction = this.onFirstAction;
                Function0 onSecondAction = this.onSecondAction;
                Function0 onThirdAction = this.onThirdAction;
                Function0 onFourthAction = this.onFourthAction;
                Function0 onFifthAction = this.onFifthAction;
                Function0 onSixthAction = this.onSixthAction;
                Function0 onSeventhAction = this.onSeventhAction;
                Function1 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                // Same argument order as kind 0: the captured flags, then the Composer, then the
                // runtime's changed value.
                return NotesInputAreaKt.updateNotesInputAreaCopy(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
            default: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                Function0 onFirstAction = this.onFirstAction;
                Function0 onSecondAction = this.onSecondAction;
                Function0 onThirdAction = this.onThirdAction;
                Function0 onFourthAction = this.onFourthAction;
                Function0 onFifthAction = this.onFifthAction;
                Function0 onSixthAction = this.onSixthAction;
                Function0 onSeventhAction = this.onSeventhAction;
                Function1 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                // Reached for every kind other than 0 and 1, including negative values and any
                // larger number such as 7.
                return NotesInputAreaKt.updateNotesInputAreaScope(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
        }
    }
}
