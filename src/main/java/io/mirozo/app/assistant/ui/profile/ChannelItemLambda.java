/*
 * Stores one channel row's data, its selection state, a click action and two int masks, and draws
 * that row through SettingsScreenKt.renderChannelRow on each call with a Composer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChannelItemLambda implements Function2 {
    public final ChannelItem channel;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ChannelItemLambda(ChannelItem channel, boolean selected, Function0 onClick, int changed, int defaults) {
        this.channel = channel;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // The int passed to invoke is unboxed and dropped. Only the masks captured at construction
        // are forwarded, so this object always passes the same change masks.
        SettingsScreenKt.renderChannelRow(
                this.channel,
                this.selected,
                this.onClick,
                composer,
                this.changed,
                this.defaults
        );
        return Unit.INSTANCE;
    }
}
