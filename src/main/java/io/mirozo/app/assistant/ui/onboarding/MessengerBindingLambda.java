/*
 * Captures every argument of MessengerBindingScreenKt.updateMessengerCard and replays them when
 * called with a Composer and an int, so the card can be composed again from the stored values. The
 * incoming int is read but discarded, and the stored changed and flags masks are passed instead,
 * so a caller's new flags never reach the card.
 */
package io.mirozo.app.assistant.ui.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MessengerBindingLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int changed;
    public final int messengerIndex;
    public final Function0 onClick;
    public final boolean selected;
    public final String subtitle;
    public final String title;

    public MessengerBindingLambda(int messengerIndex, String title, String subtitle, boolean enabled, boolean selected, Function0 onClick, int changed, int flags) {
        this.messengerIndex = messengerIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Arguments follow the constructor order, not the field declaration order, and the
        // Composer sits between onClick and the two masks.
        MessengerBindingScreenKt.updateMessengerCard(
                this.messengerIndex,
                this.title,
                this.subtitle,
                this.enabled,
                this.selected,
                this.onClick,
                composer,
                this.changed,
                this.flags
        );
        return Unit.INSTANCE;
    }
}
