/*
 * Builder for SendMessageContent with no required fields: build passes every field as set, nulls
 * included, plus any unknown fields.
 */
package app.proto.codec;

import axon.proto.SendMessageContent;
import axon.proto.SendToolConfirmationResponse;
import axon.proto.SendUserFollowUp;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SendMessageContentBuilder extends Message.Builder<SendMessageContent, SendMessageContentBuilder> {

    public String userMessage;
    /**
     * Both lists start as empty mutable lists, so callers can add attachments or images without
     * creating the list first.
     */
    public List attachments = Internal.newMutableList();
    public List images = Internal.newMutableList();
    public SendUserFollowUp followUp;
    public String conversationId;
    public String requestId;
    public SendToolConfirmationResponse confirmationResponse;
    @Override
    public final SendMessageContent build() {
        // Argument order follows the constructor: user message, attachments, images, follow-up,
        // conversation id, request id, confirmation response.
        return new SendMessageContent(this.userMessage, this.attachments, this.images, this.followUp, this.conversationId, this.requestId, this.confirmationResponse, buildUnknownFields());
    }
}
