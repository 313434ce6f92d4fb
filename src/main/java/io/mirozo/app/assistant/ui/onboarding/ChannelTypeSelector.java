/*
 * Maps a fixed position to a ChannelType and, when invoked, hands that type to a one-argument
 * callback, so one zero-argument action stands for a single channel choice.
 */
package io.mirozo.app.assistant.ui.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.assistant.data.ChannelType;

import kotlin.Unit;

public final class ChannelTypeSelector implements Function0 {
    public final int index;
    public final Function1 onSelect;

    public ChannelTypeSelector(Function1 onSelect, int index) {
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Positions 0 to 4 pick LARK, TELEGRAM, SLACK, DISCORD and LINE. Any other value,
        // including negatives and 5 or more, falls through to WHATSAPP, so reordering the choices
        // means changing these cases too.
        switch (this.index) {
            case 0:
                this.onSelect.invoke(ChannelType.LARK);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(ChannelType.TELEGRAM);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(ChannelType.SLACK);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke(ChannelType.DISCORD);
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke(ChannelType.LINE);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(ChannelType.WHATSAPP);
                return Unit.INSTANCE;
        }
    }
}
