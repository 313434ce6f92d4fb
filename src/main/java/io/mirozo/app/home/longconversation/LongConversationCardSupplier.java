/*
 * Zero-argument function holding a Function1 plus either a NoteContent or a URL String in one
 * field. The constructor used fixes the branch. Branch 0 hands onAction and the NoteContent to
 * onCardClickAction, and any other branch hands onAction and the String to
 * WebNoteCardKt.invokeUrlCallback.
 */
package io.mirozo.app.home.longconversation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongConversationCardSupplier implements Function0 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final Function1 onAction;
    /**
     * Typed Object because it holds whichever value the matching branch casts to.
     */
    public final Object content;

    public LongConversationCardSupplier(Function1 onAction, NoteContent noteContent) {
        this.branch = 0;
        this.onAction = onAction;
        this.content = noteContent;
    }

    public LongConversationCardSupplier(String url, Function1 onAction) {
        this.branch = 1;
        this.content = url;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return MultiCardLongConversationScreenKt$CardPagerSection$3.onCardClickAction(
                    this.onAction, ((NoteContent)this.content));
            default:
                return WebNoteCardKt.invokeUrlCallback(this.onAction, ((String)this.content));
        }
    }
}
