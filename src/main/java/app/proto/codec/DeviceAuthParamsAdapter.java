/*
 * Encodes and decodes FuncParamsX2becc1fde2f9cac8 with the Wire runtime: three strings at tags 1
 * to 3 (platform, device_code, claw_token) plus optional context bytes at tag 255. decode gathers
 * fields into a FuncParamsClawBuilder and leaves construction to its build method, so no presence
 * check happens in this adapter. encode writes the fields in tag order and then appends unknown
 * fields. encodedSize mirrors encode step for step, so any field added to one must be added to the
 * other.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2becc1fde2f9cac8;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeviceAuthParamsAdapter extends ProtoAdapter {

    public DeviceAuthParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsClawBuilder builder = new FuncParamsClawBuilder();
        long token = reader.beginMessage();
        // Fields may arrive in any order. Each string tag overwrites the builder value, so a
        // repeated tag keeps its last value.
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else {
                switch(tag) {
                    case 1:
                        builder.platform = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.deviceCode = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.clawToken = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 255:
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // The value of a tag outside 1-3 and 255 is read with the raw adapter for
                        // its wire encoding and kept on the builder, so it can be written out
                        // again unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                fieldEncoding.rawProtoAdapter().decode(reader)
                        );
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object subject) throws IOException {
        final FuncParamsX2becc1fde2f9cac8 sub = (FuncParamsX2becc1fde2f9cac8) subject;
        ProtoAdapter.STRING.encodeWithTag(
                writer,
                1,
                sub.platform
        );
        ProtoAdapter.STRING.encodeWithTag(
                writer,
                2,
                sub.device_code
        );
        ProtoAdapter.STRING.encodeWithTag(
                writer,
                3,
                sub.claw_token
        );
        // Context bytes are written only when present, while the three strings are passed to
        // encodeWithTag as they are.
        if(sub._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    255,
                    sub._molten_ctx
            );
        }
        // Unknown fields captured during decode come after the known ones, so unrecognised tags
        // round-trip.
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final FuncParamsX2becc1fde2f9cac8 sub = (FuncParamsX2becc1fde2f9cac8) subject;
        int size = 0;
        // Each string costs a key, a length varint and its UTF-8 bytes. "abc" at tag 1 takes key
        // (1 << 3) | 2 = 10, length 3 and 3 bytes, 5 bytes in total.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, sub.platform);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, sub.device_code);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, sub.claw_token);
        if(sub._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, sub._molten_ctx);
        }
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // Redaction here only removes unknown fields; the strings and context bytes are kept.
          FuncParamsClawBuilder builder = ((FuncParamsX2becc1fde2f9cac8) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
