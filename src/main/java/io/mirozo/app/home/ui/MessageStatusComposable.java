/*
 * Stores the arguments of a user image attachments carousel so it can be invoked later as a
 * Function2 of Composer and changed value. Kind 0 routes to userImageAttachmentsCarouselScope and
 * any other kind to userImageAttachmentsCarouselUpdate. Both receive content, maxWidth, send
 * status, text and the two flag fields in that order. Unlike the file attachments dispatcher, no
 * render mode is stored or passed.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import com.bytedance.axon.axon_android.MessageSendStatus;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MessageStatusComposable implements Function2 {
    public final List content;
    public final int kind;

    /**
     * p1 is cast to Composer and p2 is unboxed from Integer, so a null p2 throws
     * NullPointerException in either branch.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;

        switch (kind){
            case 0: {
                List messageContent = this.content;
                float width = this.maxWidth;
                MessageSendStatus sendStatus = this.sendStatus;
                String messageId = this.text;
                // The locals flags and mask are only changedFlags and defaultFlags under other
                // names, and their values are unchanged.
                int flags = this.changedFlags;
                int mask = this.defaultFlags;

                Composer composer = (Composer) p1;
                int resultCode = (Integer) p2;
                return MarkdownMessageBodyKt.userImageAttachmentsCarouselScope(
                        messageContent,
                        width,
                        sendStatus,
                        messageId,
                        flags,
                        mask,
                        composer,
                        resultCode
                );
            }

            default: {
                List messageContent = this.content;
                float displayWidth = this.maxWidth;
                MessageSendStatus sendStatus = this.sendStatus;
                String messageId = this.text;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;

                Composer composer = (Composer) p1;
                int changedInt = (Integer) p2;
                return MarkdownMessageBodyKt.userImageAttachmentsCarouselUpdate(
                        messageContent,
                        displayWidth,
                        sendStatus,
                        messageId,
                        changedFlags,
                        defaultFlags,
                        composer,
                        changedInt
                );
            }
        }
    }

    public final int defaultFlags;

    public final int changedFlags;


    public final String text;

    public final MessageSendStatus sendStatus;

    public final float maxWidth;
    /**
     * Argument order matches the order in which the fields are handed to the targets, with kind
     * appended last.
     */
    public MessageStatusComposable(List content, float maxWidth, MessageSendStatus sendStatus, String text, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.maxWidth = maxWidth;
        this.sendStatus = sendStatus;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
