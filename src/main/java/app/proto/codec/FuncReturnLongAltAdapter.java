/*
 * Turns FuncReturnX7205f1d8373537d0 messages into protobuf bytes and back, carrying a mandatory
 * int64 ret on tag 1 and an optional byte string moltenCtx on tag 255. Fields are gathered in a
 * builder until the reader reports the end of the message. Unrecognised tags become unknown
 * fields, which encode later appends after the two known ones. Decoding throws when ret is absent.
 */
package app.proto.codec;

import axon.proto.FuncReturnX7205f1d8373537d0;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnLongAltAdapter extends ProtoAdapter<FuncReturnX7205f1d8373537d0> {
    public FuncReturnLongAltAdapter(FieldEncoding fieldEncoding, Class<FuncReturnX7205f1d8373537d0> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public FuncReturnX7205f1d8373537d0 decode(ProtoReader reader) throws IOException {
        FuncReturnX7205f1d8373537d0Builder builder = new FuncReturnX7205f1d8373537d0Builder();
        long token = reader.beginMessage();
        while (true) {
            // Each pass reads one field key, and -1 marks the end of this message.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // A second tag 1 replaces the first, so the last ret in the stream wins.
                    builder.ret = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                reader.endMessage(token);
                if (builder.ret != null) {
                    // moltenCtx stays null when tag 255 was absent, and encode then leaves it out.
                    return new FuncReturnX7205f1d8373537d0(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.ret, "ret");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, FuncReturnX7205f1d8373537d0 value) throws IOException {
        // ret has no null guard here, unlike moltenCtx below.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncReturnX7205f1d8373537d0 value) {
        // Each term mirrors one write in encode, so the sum equals the number of bytes encode
        // produces.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public FuncReturnX7205f1d8373537d0 redact(FuncReturnX7205f1d8373537d0 value) {
          FuncReturnX7205f1d8373537d0Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
