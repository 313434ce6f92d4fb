/*
 * Immutable Wire protobuf message that pairs a CreateGatewayChatResponse result with a context
 * byte string. ADAPTER handles encoding and decoding. newBuilder copies the fields back out so a
 * changed copy can be built, and unknown fields travel with the instance unchanged.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CreateGatewayChatFuncReturnAdapter;
import app.proto.codec.CreateGatewayChatReturnBuilder;

import okio.ByteString;

public final class CreateGatewayChatFuncReturn extends Message<CreateGatewayChatFuncReturn, CreateGatewayChatReturnBuilder> {
    /**
     * Shared codec passed to every instance through the superclass constructor. LENGTH_DELIMITED
     * means the message is written as a length-prefixed field when nested.
     */
    public static final ProtoAdapter<CreateGatewayChatFuncReturn> ADAPTER = new CreateGatewayChatFuncReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CreateGatewayChatFuncReturn.class
    );
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final CreateGatewayChatResponse ret;

    public final ByteString _molten_ctx;

    /**
     * Starts with no unknown fields; use the three-argument form to keep bytes carried over from
     * another message.
     */
    public CreateGatewayChatFuncReturn(CreateGatewayChatResponse ret, ByteString ctx) {
        this(ret, ctx, ByteString.EMPTY);
    }

    public CreateGatewayChatFuncReturn(CreateGatewayChatResponse ret, ByteString ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = ctx;
    }

    @Override
    public CreateGatewayChatReturnBuilder newBuilder() {
        CreateGatewayChatReturnBuilder builder = new CreateGatewayChatReturnBuilder();
        builder.ret = this.ret;
        builder.ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return CreateGatewayChatFuncReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
