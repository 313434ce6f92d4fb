/*
 * Captures a user content card's arguments so the card can be rerun as a two-argument function of
 * a Composer and an Integer. The arguments are a message, its attachments list, a width, a render
 * mode, a click callback and two ints. Kind 0 forwards to UserContentCardKt.restartUserContentCard
 * and any other kind to restartUserContentBody. Each gets the seven stored values in constructor
 * order, then the composer and the unboxed integer.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.data.UiMessage;

import java.util.List;

public final class UserContentCardContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final UiMessage message;
    /**
     * The reference is stored as given, so changes made to that list later are seen by the next
     * invoke.
     */
    public final List attachments;
    public final float width;
    public final MessageRenderMode mode;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public UserContentCardContent(UiMessage message, List attachments, float width, MessageRenderMode mode,
            Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.message = message;
        this.attachments = attachments;
        this.width = width;
        this.mode = mode;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return UserContentCardKt.restartUserContentCard(message, attachments, width, mode, onClick,
                            changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return UserContentCardKt.restartUserContentBody(message, attachments, width, mode, onClick,
                            changed, defaults, composer, intValue);
                }
        }
    }
}
