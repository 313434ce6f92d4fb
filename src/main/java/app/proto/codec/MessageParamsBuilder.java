/*
 * Creates MessageParams from a required messageId and an optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.MessageParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MessageParamsBuilder extends Message.Builder<MessageParams, MessageParamsBuilder> {

    public String messageId;

    public ByteString moltenCtx;

    public MessageParamsBuilder() {
        super();
    }

    @Override
    public MessageParams build() {
        // A null messageId stops the build, and the exception calls it message_id rather than
        // messageId. moltenCtx is not checked and may be null.
        if (this.messageId == null) {
            throw Internal.missingRequiredFields(this.messageId, "message_id");
        }
        return new MessageParams(
            this.messageId,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
