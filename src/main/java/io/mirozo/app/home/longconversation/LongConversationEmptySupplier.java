package io.mirozo.app.home.longconversation;

import callbacks.ActionCallback;

/**
 * Stateless: every call forwards to unitAction and captures no values.
 */
public final class LongConversationEmptySupplier implements ActionCallback {
    @Override
    public final Object invoke() {
        return MultiCardLongConversationScreenKt$MultiCardLongConversationScreen$5.unitAction();
    }
}
