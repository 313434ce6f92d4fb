/*
 * Stores the arguments of a user file attachments composable so it can be invoked later as a
 * Function2 of Composer and changed value. Kind 0 routes to userFileAttachmentsScope and any other
 * kind to userFileAttachmentsRestart. Both receive messages, width, render mode, send status, text
 * and the two flag fields in that order, then the composer and the unboxed changed value.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import com.bytedance.axon.axon_android.MessageSendStatus;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MarkdownComposableDispatcher implements Function2 {
    public final List messages;
    public final MessageRenderMode renderMode;
    public final String text;
    public final MessageSendStatus sendStatus;
    public final float width;
    public final int kind;

    /**
     * The constructor's parameter order is not the order the targets receive. Here width sits
     * second, before renderMode, and kind comes last.
     */
    public MarkdownComposableDispatcher(List messages, float width, MessageRenderMode renderMode, MessageSendStatus sendStatus, String text, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.messages = messages;
        this.width = width;
        this.renderMode = renderMode;
        this.sendStatus = sendStatus;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Handed to the target unchanged next to defaultFlags; this class neither reads nor alters
     * either value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Both branches do identical casts and load identical fields; only the called function
     * differs. composer must be a Composer and changed a non-null Integer, or the cast or unboxing
     * throws.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object returnValue;
        Composer composerInstance;
        int changedInt;

        switch(kind){
            case 0: {
                composerInstance = (Composer) composer;
                changedInt = (Integer) changed;
                List messageList = this.messages;
                float messageWidth = this.width;
                MessageRenderMode renderMode = this.renderMode;
                MessageSendStatus sendStatus = this.sendStatus;
                String messageId = this.text;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                returnValue = MarkdownMessageBodyKt.userFileAttachmentsScope(messageList, messageWidth, renderMode, sendStatus, messageId, changedFlags, defaultFlags, composerInstance, changedInt);
                break;
            }
            // The default branch covers kind 1 and every other value.
            default: {
                composerInstance = (Composer) composer;
                changedInt = (Integer) changed;
                List messageList = this.messages;
                float messageWidth = this.width;
                MessageRenderMode renderMode = this.renderMode;
                MessageSendStatus sendStatus = this.sendStatus;
                String messageId = this.text;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                returnValue = MarkdownMessageBodyKt.userFileAttachmentsRestart(
                        messageList,
                        messageWidth,
                        renderMode,
                        sendStatus,
                        messageId,
                        changedFlags,
                        defaultFlags,
                        composerInstance,
                        changedInt
                );
                break;
            }
        }

        return returnValue;
    }
}
