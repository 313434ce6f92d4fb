/*
 * Adapts one of four callbacks to a single-argument Function1 and picks the target by the kind
 * value fixed at construction. The three slots are stored untyped and are cast only inside invoke.
 * A slot holding the wrong type for its kind therefore fails with ClassCastException on the first
 * call, not at construction.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.b0_2;

/**
 * scope, viewModel and context are general slots. For any kind other than 0–2 they hold a Function2, a
 * String and a MessageEditState, whatever their names say.
 */
public final class ChatActionDispatcher implements Function1 {
    public final Object context;
    public final int kind;

    /**
     * Kinds 0, 1 and 2 pass the String argument to a chat screen launcher, together with the
     * scope, the view model and the Android context. Any other kind, for example 3, forwards a
     * KeyboardActionScope to the edit-submit handler. Either way the target's result is returned
     * as is.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return ChatScreenKt$ChatScreen$messageListContent$1.launchMessageTextAction((b0_2) scope, (ChatViewModel) viewModel,
                        (Context) context, (String) argument);
            case 1:
                return ChatScreenKt.launchScreenTextAction((b0_2) scope, (ChatViewModel) viewModel, (Context) context, (String) argument);
            case 2:
                return ChatScreenKt.launchScreenTextRequest((b0_2) scope, (ChatViewModel) viewModel, (Context) context, (String) argument);
            default:
                return ThinkingContentKt.submitEditOnKeyboardAction((Function2) scope, (String) viewModel, (MessageEditState) context,
                        (KeyboardActionScope) argument);
        }
    }

    public final Object scope;
    public final Object viewModel;

    /**
     * Parameters map by position: firstArg goes to scope, secondArg to viewModel and contentId to
     * context. The kind value is not checked against what the slots hold.
     */
    public ChatActionDispatcher(int kind, Object firstArg, Object secondArg, Object contentId) {
        this.kind = kind;
        this.scope = firstArg;
        this.viewModel = secondArg;
        this.context = contentId;
    }
}
