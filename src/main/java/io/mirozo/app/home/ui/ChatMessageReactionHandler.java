/*
 * Holds five untyped captured values and, when invoked with two arguments, casts them to the types
 * the selected kind needs before forwarding. Kinds 0 and 1 read the fields as a String, a b0_2, a
 * FeedbackSheetState, a ChatViewModel and a Context. For them p1 is a String and p2 a
 * MessageReactionType, and the call goes to ChatScreenKt.onReactionSelected or onReactionChanged.
 * Other kinds type the same fields differently.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.bytedance.axon.axon_android.MessageReactionType;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.feedback.FeedbackSheetState;

import kotlinx.coroutines.b0_2;

public final class ChatMessageReactionHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The field names say nothing about content: each kind gives source, target, handler, owner
     * and extra its own meaning, and the constructor checks none of them.
     */
    public final Object source;
    public final Object target;
    public final Object handler;
    public final Object owner;
    public final Object extra;

    public ChatMessageReactionHandler(int kind, Object source, Object target, Object handler, Object owner,
            Object extra) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.handler = handler;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts happen inside each branch, so an instance is only valid for the kind it was built
        // with.
        switch (kind) {
            case 0:
                return ChatScreenKt.onReactionSelected((String) source, (b0_2) target, (FeedbackSheetState) handler,
                        (ChatViewModel) owner, (Context) extra, (String) p1, (MessageReactionType) p2);
            case 1:
                return ChatScreenKt.onReactionChanged((String) source, (b0_2) target, (FeedbackSheetState) handler,
                        (ChatViewModel) owner, (Context) extra, (String) p1, (MessageReactionType) p2);
            // Any other kind reads the fields as Modifier, MutableState, kotlin.jvm.functions.Function2,
            // BasicTextContextMenuProvider and Function0, with p1 a Composer and p2 an Integer. A
            // mismatch shows up only at invoke, as ClassCastException.
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier) source, (MutableState) target,
                        (kotlin.jvm.functions.Function2) handler, (BasicTextContextMenuProvider) owner, (Function0) extra, (Composer) p1,
                        (Integer) p2);
        }
    }
}
