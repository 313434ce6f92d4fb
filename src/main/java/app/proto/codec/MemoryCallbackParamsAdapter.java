/*
 * Maps MemoryCallbackParams to protobuf bytes and back. Unlike the adapters here that check a
 * required field inline, decode hands every collected value to the builder's build(), so any check
 * for missing fields lives there. encode writes memory_id, callback, the optional context and the
 * unknown bytes, and encodedSize must add up the same parts.
 */
package app.proto.codec;

import axon.proto.MemoryCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for MemoryCallbackParams. Field 1 is memory_id, field 2 is a callback
 * message and field 255 holds context bytes. Unrecognised tags are preserved as unknown fields.
 */
public final class MemoryCallbackParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        MemoryCallbackBuilder builder = new MemoryCallbackBuilder();
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 0xFF) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.context = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        // The callback is a nested message read with its own adapter. A second tag
                        // 2 replaces the first rather than merging with it.
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    }
                } else {
                    builder.memoryId = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        // No null check happens in this method, so memory_id and callback may both still be null
        // when they reach build().
        return builder.build();
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MemoryCallbackParams params = (MemoryCallbackParams)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.memory_id);
        // Fields are written in the order 1, 2, 255 and then the unknown fields, whatever order
        // they were read in.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        MemoryCallbackParams params = (MemoryCallbackParams)value;
        // The callback term includes its tag and length prefix. For a nested message whose body is
        // 10 bytes, that term is 1 + 1 + 10 = 12.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.memory_id) + 0 + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        return params.unknownFields().size() + size;
    }

    public MemoryCallbackParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          MemoryCallbackBuilder builder = ((MemoryCallbackParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
