/*
 * A Wire message that pairs a ConnectorStates result with an opaque byte context. ADAPTER encodes
 * and decodes it, the constructors store both fields as given, and newBuilder copies them back
 * into a mutable builder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectorStatesReturnBuilder;
import app.proto.codec.ConnectorStatesFuncReturnAdapter;

import okio.ByteString;

public final class FuncReturnConnectorStates extends Message<FuncReturnConnectorStates, ConnectorStatesReturnBuilder> {
private static final long serialVersionUID = 0;
/**
 * This static adapter is shared by every instance and handed to the base Message, which uses it
 * when the message is encoded.
 */
public static final ProtoAdapter<FuncReturnConnectorStates> ADAPTER = 
        new ConnectorStatesFuncReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnConnectorStates.class);

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final ConnectorStates ret;
public final ByteString _molten_ctx;

/**
 * Passes empty unknown fields, so a message built this way carries no unparsed bytes.
 */
public FuncReturnConnectorStates(ConnectorStates ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Prints only the class name and the hex of hashCode(), so field contents never show up in
    // logs.
    return (FuncReturnConnectorStates.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnConnectorStates(ConnectorStates ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public ConnectorStatesReturnBuilder newBuilder() {
    ConnectorStatesReturnBuilder builder = new ConnectorStatesReturnBuilder();
    builder.connectorStates = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Copies the retained unknown fields so a rebuilt message still holds bytes this class could
    // not parse.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
