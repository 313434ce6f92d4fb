/*
 * Routes a string key and a second value to one of three chat-screen actions, all sharing the
 * captured scope, view model and context. p1 is cast to String before the switch. Kind 0 treats p2
 * as a String and calls handleLinkClick. Kind 1 treats it as a Map and calls submitFormValues, and
 * any other kind also treats it as a Map and calls submitToolValues.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import java.util.Map;

import kotlinx.coroutines.b0_2;

public final class ChatScreenMapHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final b0_2 scope;
    public final ChatViewModel viewModel;
    public final Context context;

    public ChatScreenMapHandler(b0_2 scope, ChatViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        String key = (String) p1;
        switch (kind) {
            case 0:
                {
                    String value = (String) p2;
                    // The key goes first and the value last here, unlike the two Map branches,
                    // which put scope, viewModel and context before the key.
                    return ChatScreenKt$ChatScreen$messageListContent$1.handleLinkClick(key, scope, viewModel, context,
                            value);
                }
            case 1:
                {
                    Map values = (Map) p2;
                    return ChatScreenKt.submitFormValues(scope, viewModel, context, key, values);
                }
            default:
                {
                    Map values = (Map) p2;
                    return ChatScreenKt.submitToolValues(scope, viewModel, context, key, values);
                }
        }
    }
}
