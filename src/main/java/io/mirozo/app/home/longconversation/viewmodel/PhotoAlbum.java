/*
 * Captures a string and applies it to a LongConversationUiState through one of three static
 * updaters chosen by which: 0 goes to withText, 1 goes to withRealtimeText, and any other value
 * goes to withRealtimeStatus.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import kotlin.jvm.functions.Function1;

public final class PhotoAlbum implements Function1 {
    // Selects which state update invoke() applies.
    public final int which;
    /**
     * Passed unchanged to whichever updater runs; invoke's argument must be a
     * LongConversationUiState or the cast fails.
     */
    public final String text;

    public PhotoAlbum(String str, int i) {
        this.which = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return LongConversationViewModel.withText(this.text, (LongConversationUiState) obj);
            case 1:
                return LongConversationViewModel$realtimeDelegate$1.withRealtimeText(this.text, (LongConversationUiState) obj);
            default:
                return LongConversationViewModel$realtimeDelegate$1.withRealtimeStatus(this.text, (LongConversationUiState) obj);
        }
    }
}
