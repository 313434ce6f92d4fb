/*
 * Wraps one Function1 and on invoke passes it to invokeFalse for index 0, clearInput for 1, or
 * invokeTrue for any other index, returning that routine's result.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PullStrategyHolder implements Function0 {
    /**
     * The same callback goes to all three routines; only the index decides which one runs.
     */
    public final Function1 callback;
    public final int switchIndex;

    public PullStrategyHolder(Function1 valueCallback2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.callback = valueCallback2;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt.invokeFalse(this.callback);
            case 1:
                return LongTranscribeInputOverlayKt.clearInput(this.callback);
            default:
                return LongTranscribeInputOverlayKt.invokeTrue(this.callback);
        }
    }
}
