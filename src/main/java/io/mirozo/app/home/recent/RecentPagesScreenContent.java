package io.mirozo.app.home.recent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callbacks.Action2;
import callbacks.ActionCallback;
import callbacks.ValueCallback2;

import java.util.List;

/**
 * One holder for three composables with the same signature. Kind 0 picks the variant, 1 the copy,
 * and any other value the scope version. Every captured field is forwarded unchanged.
 */
public final class RecentPagesScreenContent implements Action2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean expanded;
    public final List items;
    public final ActionCallback onFirstAction;
    public final ActionCallback onSecondAction;
    public final ActionCallback onThirdAction;
    public final ActionCallback onFourthAction;
    public final ActionCallback onFifthAction;
    public final ActionCallback onSixthAction;
    public final ActionCallback onSeventhAction;
    public final ValueCallback2 onSelect;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * kind is the last constructor parameter but is stored first, so callers must pass it after
     * the three change masks.
     */
    public RecentPagesScreenContent(Modifier modifier, boolean expanded, List items, ActionCallback onFirstAction, ActionCallback onSecondAction, ActionCallback onThirdAction, ActionCallback onFourthAction, ActionCallback onFifthAction, ActionCallback onSixthAction, ActionCallback onSeventhAction, ValueCallback2 onSelect, int changedFlags, int changedFlags1, int changedFlags2, int kind) {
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
        // obj must be the Composer and changed a non-null Integer, or the unboxing throws. Unlike
        // PageCreationInputBarContent, the incoming mask is passed on as-is after the three saved
        // masks, with no force bit added.
        switch (this.kind) {
            case 0: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                ActionCallback onFirstAction = this.onFirstAction;
                ActionCallback onSecondAction = this.onSecondAction;
                ActionCallback onThirdAction = this.onThirdAction;
                ActionCallback onFourthAction = this.onFourthAction;
                ActionCallback onFifthAction = this.onFifthAction;
                ActionCallback onSixthAction = this.onSixthAction;
                ActionCallback onSeventhAction = this.onSeventhAction;
                ValueCallback2 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                return NotesInputAreaKt.updateNotesInputAreaVariant(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
            case 1: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                ActionCallback onFirstAction = this.onFirstAction;
                ActionCallback onSecondAction = this.onSecondAction;
                ActionCallback onThirdAction = this.onThirdAction;
                ActionCallback onFourthAction = this.onFourthAction;
                ActionCallback onFifthAction = this.onFifthAction;
                ActionCallback onSixthAction = this.onSixthAction;
                ActionCallback onSeventhAction = this.onSeventhAction;
                ValueCallback2 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                return NotesInputAreaKt.updateNotesInputAreaCopy(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
            default: {
                Modifier modifier = this.modifier;
                boolean expanded = this.expanded;
                List items = this.items;
                ActionCallback onFirstAction = this.onFirstAction;
                ActionCallback onSecondAction = this.onSecondAction;
                ActionCallback onThirdAction = this.onThirdAction;
                ActionCallback onFourthAction = this.onFourthAction;
                ActionCallback onFifthAction = this.onFifthAction;
                ActionCallback onSixthAction = this.onSixthAction;
                ActionCallback onSeventhAction = this.onSeventhAction;
                ValueCallback2 onSelect = this.onSelect;
                int changedFlags = this.changedFlags;
                return NotesInputAreaKt.updateNotesInputAreaScope(modifier, expanded, items, onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onSelect, changedFlags, this.changedFlags1, this.changedFlags2, (Composer) obj, ((Integer) changed).intValue());
            }
        }
    }
}
