/*
 * Builds a SendMessageParams from a required SendMessageContent and an optional context blob,
 * together with the builder's unknown fields.
 */
package app.proto.codec;

import axon.proto.SendMessageParams;
import axon.proto.SendMessageContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SendMessageParamsBuilder extends Message.Builder<SendMessageParams, SendMessageParamsBuilder> {
    public SendMessageContent content;

    public ByteString moltenCtx;

    @Override
    public final SendMessageParams build() {
        SendMessageContent sendMessageContent = this.content;
        // Missing content fails the build with an error naming the content field; moltenCtx is not
        // checked.
        if (sendMessageContent != null) {
            return new SendMessageParams(sendMessageContent, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(sendMessageContent, "content");
    }
}
