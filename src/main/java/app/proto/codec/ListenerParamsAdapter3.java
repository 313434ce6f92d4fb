/*
 * Converts FuncParamsXa9f92fc33c162af0 messages to and from protobuf bytes. decode gathers field 1
 * (listener, a nested MoltenFfiInstanceMsg) and field 255 (_molten_ctx bytes) into a
 * ListenerParamsBuilder4, keeps other tags as unknown fields, and requires listener before
 * returning. encode writes listener, then the context when it is present, then the unknown bytes.
 * encodedSize sums the same parts under the same null check, so it matches encode.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa9f92fc33c162af0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListenerParamsAdapter3 extends ProtoAdapter {
    public ListenerParamsAdapter3(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ListenerParamsBuilder4 builder = new ListenerParamsBuilder4();
        // The begin and end pair around the loop brackets this message's length; the nested
        // listener message is bracketed again inside its own adapter.
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // At the end of the fields the required listener is checked. Because tags may come in
            // any order, the check cannot happen earlier.
            if (tag == -1) {
                reader.endMessage(moltenToken);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = builder.listener;
                if (moltenFfiInstanceMsg != null) {
                    return new FuncParamsXa9f92fc33c162af0(builder.listener, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Throws when field 1 never arrived, naming "listener", so no instance is built
                // without it.
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "listener");
            } else if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // The wire type chooses a raw adapter that consumes this field and keeps its
                    // value for re-encoding.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A repeated tag 1 replaces the earlier listener rather than merging with it.
                builder.listener = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXa9f92fc33c162af0 params = (FuncParamsXa9f92fc33c162af0) value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, params.listener);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields are appended after the known ones, exactly as they were read.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsXa9f92fc33c162af0 params = (FuncParamsXa9f92fc33c162af0) value;
        // The nested message's size includes its tag and length prefix, which matches how
        // encodeWithTag writes it.
        int encodedMessageLengthWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.listener);
        if (params._molten_ctx != null) {
            encodedMessageLengthWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return encodedMessageLengthWithTag + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are cleared; the listener and the context bytes pass through
          // unchanged.
          ListenerParamsBuilder4 builder = ((FuncParamsXa9f92fc33c162af0) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
