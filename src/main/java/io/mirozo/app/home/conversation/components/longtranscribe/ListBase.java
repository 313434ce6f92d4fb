package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback picked by switchIndex. Index 0 expects a SaverScope and a
 * LongTranscribeFullScreenState; any other index expects a String and an Function0.
 */
public final class ListBase implements Function2 {
    public final int switchIndex;

    public ListBase(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object first, Object second) {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeFullScreenOverlayKt.saveState((SaverScope) first, (LongTranscribeFullScreenState) second);
            default:
                return LongTranscribeInputOverlayKt.invokeNamedAction((String) first, (Function0) second);
        }
    }
}
