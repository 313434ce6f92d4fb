/*
 * Evaluates a boolean condition over a LazyListState on demand. It delegates to a MessageList
 * helper chosen by variant and returns the result boxed as a Boolean.
 */
package io.mirozo.app.home.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateAction implements Function0 {
    public final int variant;
    public final LazyListState listState;

    public LazyListStateAction(LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        boolean flag;
        // Only variant 0 uses the MessageList$10$1 helper; every other value uses MessageList$9$1.
        switch (this.variant) {
            case 0:
                flag = MessageListKt$MessageList$10$1.MessageList$lambda$18$lambda$17$lambda$14(this.listState);
                break;
            default:
                flag = MessageListKt$MessageList$9$1.MessageList$lambda$16$lambda$15(this.listState);
                break;
        }
        return Boolean.valueOf(flag);
    }
}
