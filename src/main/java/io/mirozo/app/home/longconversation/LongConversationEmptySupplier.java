/*
 * Zero-argument function that only returns the result of
 * MultiCardLongConversationScreenKt$MultiCardLongConversationScreen$5.unitAction().
 */
package io.mirozo.app.home.longconversation;

import kotlin.jvm.functions.Function0;

public final class LongConversationEmptySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return MultiCardLongConversationScreenKt$MultiCardLongConversationScreen$5.unitAction();
    }
}
