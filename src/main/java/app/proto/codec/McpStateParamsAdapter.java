/*
 * Converts FuncParamsX20922dad07347b4e messages to and from protobuf bytes: a required
 * McpServersState at tag 1 and optional bytes at tag 255. decode gathers them in an
 * McpStateParamsBuilder, keeps other tags as unknown fields, and throws when no state arrived.
 * encode and encodedSize cover the same fields in the same order, and redact removes the unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX20922dad07347b4e;
import axon.proto.McpServersState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for FuncParamsX20922dad07347b4e */
public final class McpStateParamsAdapter extends ProtoAdapter<FuncParamsX20922dad07347b4e> {
    public McpStateParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX20922dad07347b4e> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsX20922dad07347b4e decode(ProtoReader reader) throws IOException {
        McpStateParamsBuilder builder = new McpStateParamsBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                // The nested state is parsed by its own adapter, and a repeated tag 1 replaces the
                // earlier state.
                case 1: builder.state = McpServersState.ADAPTER.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);

        // An empty message decodes to no state at all, so this check turns it into an exception
        // instead of a value.
        if (builder.state == null) {
            throw Internal.missingRequiredFields(builder.state, "state");
        }

        // The constructor is called directly, passing along the unknown fields gathered in the
        // loop.
        return new FuncParamsX20922dad07347b4e(builder.state, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX20922dad07347b4e value) throws IOException {
        McpServersState.ADAPTER.encodeWithTag(writer, 1, value.state);

        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX20922dad07347b4e value) {
        // A nested message costs one key byte, a length varint and its body; the optional context
        // adds at least two more key bytes.
        int size = McpServersState.ADAPTER.encodedSizeWithTag(1, value.state);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsX20922dad07347b4e redact(FuncParamsX20922dad07347b4e value) {
          McpStateParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
