/*
 * A Wire message that holds a ListGatewayMessagesResponse and a byte context. The adapter declared
 * here encodes and decodes it, and newBuilder goes the other way, from an instance to an editable
 * builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListGatewayMessagesReturnBuilder;
import app.proto.codec.ListGatewayMessagesReturnAdapter;

import okio.ByteString;

public final class FuncReturnListGatewayMessages extends Message<FuncReturnListGatewayMessages, ListGatewayMessagesReturnBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnListGatewayMessages> ADAPTER = 
        new ListGatewayMessagesReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnListGatewayMessages.class);

/**
 * An empty byte string is the declared default for the context. The constructors do not substitute
 * it, so a null argument is stored as null.
 */
public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final ListGatewayMessagesResponse ret;
public final ByteString _molten_ctx;

/**
 * Shorthand for a message with no leftover unknown fields.
 */
public FuncReturnListGatewayMessages(ListGatewayMessagesResponse ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnListGatewayMessages.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnListGatewayMessages(ListGatewayMessagesResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown fields are kept in Message, so they are written out again when the message is
    // re-encoded.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public ListGatewayMessagesReturnBuilder newBuilder() {
    ListGatewayMessagesReturnBuilder builder = new ListGatewayMessagesReturnBuilder();
    builder.ret = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Keeps the unknown fields from decoding, so a round trip through the builder loses nothing.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
