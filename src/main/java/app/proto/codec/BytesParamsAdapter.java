/*
 * Converts FuncParamsX23cc92315fe1598c to and from protobuf wire bytes with the Wire runtime.
 * decode fills a FuncParamsBytesBuilder tag by tag and then constructs the message directly.
 * encode and encodedSize walk the fields of an existing message in the same order, so encodedSize
 * has to count exactly what encode writes, including the null check on field 255. Tags other than
 * 1 and 255 are kept as unknown fields so they survive a decode followed by an encode.
 */
package app.proto.codec;

import axon.proto.FuncParamsX23cc92315fe1598c;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class BytesParamsAdapter extends ProtoAdapter {

    public BytesParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsBytesBuilder builder = new FuncParamsBytesBuilder();
        // The token from beginMessage must be handed back to endMessage once nextTag reports -1,
        // the end of this message's bytes.
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                // Tag 1 is required: if it never appeared, decode throws and names the field bytes
                // instead of returning. If tag 1 appears twice, the later value replaces the
                // earlier one.
                if (builder.bytes != null) {
                    return new FuncParamsX23cc92315fe1598c(
                            builder.bytes,
                            builder.moltenCtx,
                            builder.buildUnknownFields()
                    );
                } else {
                    throw Internal.missingRequiredFields(
                            builder.bytes,
                            "bytes"
                    );
                }
            } else {
                switch(tag) {
                    case 1:
                        builder.bytes = ProtoAdapter.BYTES.decode(reader);
                        break;
                    case 255:
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // An unrecognised field is read with the raw adapter for its wire encoding
                        // and stored on the builder, so encode can write it back through
                        // unknownFields.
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
        final FuncParamsX23cc92315fe1598c sub = (FuncParamsX23cc92315fe1598c) subject;
        ProtoAdapter.BYTES.encodeWithTag(
                writer,
                1,
                sub.bytes
        );
        if(sub._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(
                    writer,
                    255,
                    sub._molten_ctx
            );
        }
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final FuncParamsX23cc92315fe1598c sub = (FuncParamsX23cc92315fe1598c) subject;
        int size = 0;
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, sub.bytes);
        if(sub._molten_ctx != null) {
            // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 is above 127. A 3-byte
            // context value therefore costs 2 + 1 + 3 = 6 bytes here, against 1 + 1 + 3 = 5 at tag
            // 1.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, sub._molten_ctx);
        }
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          FuncParamsBytesBuilder builder = ((FuncParamsX23cc92315fe1598c) value).newBuilder();
          // Only unknown fields are dropped; the payload and context bytes stay in the rebuilt
          // message as newBuilder returned them.
          builder.clearUnknownFields();
          return builder.build();
    }
}
