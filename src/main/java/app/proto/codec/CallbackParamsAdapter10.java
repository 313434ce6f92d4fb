/*
 * Converts FuncParamsX29a8a3cff8ed782c to and from protobuf bytes through Wire's ProtoAdapter.
 * decode reads tags into a FuncParamsCallbackBuilder6, checks the callback once the message ends,
 * and builds the value directly from the builder's fields. encode writes the nested message, the
 * context when present, then any unknown fields. encodedSize mirrors encode, and redact drops only
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX29a8a3cff8ed782c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsX29a8a3cff8ed782c. Tag 1 holds a nested MoltenFfiInstanceMsg and is
 * required. Tag 255 carries optional context bytes.
 */
public final class CallbackParamsAdapter10 extends ProtoAdapter {
    public CallbackParamsAdapter10(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsCallbackBuilder6 builder = new FuncParamsCallbackBuilder6();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                // The nested message is decoded by its own adapter within its length prefix. If
                // tag 1 appears twice, the later one replaces the earlier rather than being
                // merged.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.ctx = BYTES.decode(reader);
            }
        }

        reader.endMessage(token);
        // Checked only after endMessage, so a message holding just tag 255 is read to its end and
        // then fails with the exception built by missingRequiredFields.
        if (builder.callback == null) {
            throw Internal.missingRequiredFields(builder.callback, "callback");
        } else {
            return new FuncParamsX29a8a3cff8ed782c(builder.callback, builder.ctx, builder.buildUnknownFields());
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX29a8a3cff8ed782c params = (FuncParamsX29a8a3cff8ed782c) value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, params.callback);
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }

        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        FuncParamsX29a8a3cff8ed782c params = (FuncParamsX29a8a3cff8ed782c) value;
        int fieldsSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.callback);
        ByteString ctx = params._molten_ctx;
        int size = fieldsSize;
        if (ctx != null) {
            // Tag 255 needs a two-byte key, so a 3-byte ctx adds 2 key bytes, 1 length byte and 3
            // data bytes, 6 in all.
            size = fieldsSize + BYTES.encodedSizeWithTag(255, ctx);
        }

        return params.unknownFields().size() + size;
    }

    @Override
    public Object redact(Object value) {
          FuncParamsCallbackBuilder6 builder = ((FuncParamsX29a8a3cff8ed782c) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
