/*
 * Single-argument callback whose meaning depends on kind, with two untyped slots cast on each
 * call. Kind 0 treats the argument as a message id and passes it with the stored text and
 * ChatViewModel to enterSelectionAction. Kind 1 treats it as a Float and passes it with the stored
 * dismiss callback and MutableState to the action sheet handler. Any other kind hands a picked
 * Uri, the SkillViewModel and the Context to the skill file handler.
 */
package io.mirozo.app.home.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OneArgDispatcher implements Function1 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public OneArgDispatcher(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * All casts happen here, so a slot holding the wrong type for its kind throws
     * ClassCastException on the first call.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                String messageId = (String) argument;
                String messageText = (String) firstArg;
                ChatViewModel chatViewModel = (ChatViewModel) secondArg;
                return ChatScreenKt$ChatScreen$messageListContent$1.enterSelectionAction(messageText, chatViewModel, messageId);
            }
            case 1: {
                Function0 onDismiss = (Function0) firstArg;
                MutableState isVisibleState = (MutableState) secondArg;
                return ActionSheetDialogKt.invokeDismissIfVisible(onDismiss, isVisibleState, (Float) argument);
            }
            default: {
                SkillViewModel viewModel = (SkillViewModel) firstArg;
                Context context = (Context) secondArg;
                return SkillFileCardKt.onSkillFilePicked(viewModel, context, (Uri) argument);
            }
        }
    }
}
