package app.proto.codec;

import axon.proto.FuncParamsX457d3cb079ac0908;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MessageParamsBuilder extends Message.Builder<FuncParamsX457d3cb079ac0908, MessageParamsBuilder> {

    public String messageId;

    public ByteString moltenCtx;

    public MessageParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX457d3cb079ac0908 build() {
        // messageId is required, and the exception uses the wire name "message_id". moltenCtx is
        // optional.
        if (this.messageId == null) {
            throw Internal.missingRequiredFields(this.messageId, "message_id");
        }
        return new FuncParamsX457d3cb079ac0908(
            this.messageId,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
