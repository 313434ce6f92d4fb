/*
 * Captures the chat screen's full argument list so it can be rerun later as a two-argument
 * function of a Composer and an Integer. Kind 0 forwards to ChatScreenKt.restartChatScreen, and
 * every other kind goes to ChatScreenKt.restartChatScreenContent. Both receive the fourteen stored
 * values in constructor order, kind excluded, followed by the composer and the unboxed integer.
 * Nothing is computed here; the object only carries values between its creator and the restart
 * functions.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ChatScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final ChatViewModel viewModel;
    public final Function0 onBack;
    public final boolean expanded;
    public final boolean loading;
    public final float topPadding;
    public final ChatPresentation presentation;
    public final boolean showInput;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final String title;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * kind is the last parameter. Swapping it with defaults, another int, would still compile and
     * silently select the wrong branch with wrong values.
     */
    public ChatScreenContent(boolean enabled, ChatViewModel viewModel, Function0 onBack, boolean expanded, boolean loading,
            float topPadding, ChatPresentation presentation, boolean showInput, Function0 onOpen, Function0 onClose,
            String title, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.expanded = expanded;
        this.loading = loading;
        this.topPadding = topPadding;
        this.presentation = presentation;
        this.showInput = showInput;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.title = title;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // The Composer cast runs before the switch, so a wrong p1 fails for every kind. p2 is
        // unboxed inside each branch.
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0:
                {
                    int intValue = (Integer) p2;
                    return ChatScreenKt.restartChatScreen(enabled, viewModel, onBack, expanded, loading, topPadding,
                            presentation, showInput, onOpen, onClose, title, changed, changed1, defaults, composer,
                            intValue);
                }
            default:
                {
                    int intValue = (Integer) p2;
                    return ChatScreenKt.restartChatScreenContent(enabled, viewModel, onBack, expanded, loading,
                            topPadding, presentation, showInput, onOpen, onClose, title, changed, changed1, defaults,
                            composer, intValue);
                }
        }
    }
}
