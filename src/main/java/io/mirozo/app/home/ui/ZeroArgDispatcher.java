/*
 * Zero-argument callback that picks one of eighteen parameterless functions by kind and returns
 * its result. This lets a single class stand for many fixed actions.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class ZeroArgDispatcher implements Function0 {
    public final int kind;

    public ZeroArgDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 to 16 each map to exactly one function. Kind 17 and any other value, including
     * negatives, fall to the default, noopUserBarAction24. Case numbers do not follow the suffixes
     * in the called names: kind 5 calls doNothingFourth and kind 9 calls noopUserBarAction26.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return InitialLoadingPlaceholderKt.permissionDeniedEmptyAction();
            case 1: return InitialLoadingPlaceholderKt.errorPlaceholderEmptyAction();
            case 2: return LoadingDotsSmallKt.noOpAction();
            case 3: return MarkdownMessageBodyKt.emptyViewAllAction();
            case 4: return MarkdownMessageBodyKt.emptyFileAttachmentAction();
            case 5: return MessageListKt.doNothingFourth();
            case 6: return MessageListKt.doNothingThird();
            case 7: return MessageListKt.doNothing();
            case 8: return MessageListKt.doNothingAlt();
            case 9: return MessageReactionBarKt.noopUserBarAction26();
            case 10: return MessageReactionBarKt.noopMessageBarAction0();
            case 11: return MessageReactionBarKt.noopMessageBarAction2();
            case 12: return MessageReactionBarKt.noopMessageBarAction4();
            case 13: return MessageReactionBarKt.noopMessageBarAction6();
            case 14: return MessageReactionBarKt.noopMessageBarAction8();
            case 15: return MessageReactionBarKt.noopUserBarAction20();
            case 16: return MessageReactionBarKt.noopUserBarAction22();
            default: return MessageReactionBarKt.noopUserBarAction24();
        }
    }
}
