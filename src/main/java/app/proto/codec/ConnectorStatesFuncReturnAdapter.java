/*
 * Converts FuncReturnConnectorStates messages to and from protobuf bytes with Wire. decode gathers
 * tags into a ConnectorStatesReturnBuilder and builds the message directly, rejecting input that
 * lacks tag 1. encode writes tag 1, then tag 255 only when it is present, then the unknown bytes.
 * encodedSize must add up those same pieces.
 */
package app.proto.codec;

import axon.proto.ConnectorStates;
import axon.proto.FuncReturnConnectorStates;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncReturnConnectorStates. Tag 1 is a required ConnectorStates message, and tag
 * 255 is an optional byte payload.
 */
public final class ConnectorStatesFuncReturnAdapter extends ProtoAdapter {
    public ConnectorStatesFuncReturnAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ConnectorStatesReturnBuilder builder = new ConnectorStatesReturnBuilder();
        // The token pairs with endMessage, which runs after nextTag returns -1.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The required check runs only after the last tag, because tag 1 may appear
                // anywhere in the message.
                ConnectorStates connectorStates = builder.connectorStates;
                if (connectorStates != null) {
                    return new FuncReturnConnectorStates(builder.connectorStates, builder.moltenCtx, builder.buildUnknownFields());
                }

                // When tag 1 is absent, missingRequiredFields builds an exception naming "ret",
                // and it is thrown instead of returning a partial message.
                throw Internal.missingRequiredFields(connectorStates, "ret");
            }

            if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A repeated tag 1 replaces the earlier nested message; it is not merged with it.
                builder.connectorStates = ConnectorStates.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        FuncReturnConnectorStates value = (FuncReturnConnectorStates) o;
        // Tag 1 is written without a null check; decode never produces a message without it.
        ConnectorStates.ADAPTER.encodeWithTag(writer, 1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        FuncReturnConnectorStates value = (FuncReturnConnectorStates) o;
        int retSize = ConnectorStates.ADAPTER.encodedSizeWithTag(1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        int moltenCtxSize;
        if (moltenCtx != null) {
            // Tag 255 needs a two-byte key because (255 << 3) | 2 = 2042 is above 127, so a 4-byte
            // payload costs 2 + 1 + 4 = 7 bytes.
            moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
        } else {
            moltenCtxSize = 0;
        }

        return moltenCtxSize + retSize + value.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; ret and the tag 255 bytes are kept.
          ConnectorStatesReturnBuilder builder = ((FuncReturnConnectorStates) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
