/*
 * Decoding routes tag 1 into err, tag 255 into moltenCtx and any other tag into unknown fields,
 * then rejects the result if err never arrived. encode and encodedSize walk the same two fields
 * plus the raw unknown bytes, and redact rebuilds the message without the unknown fields.
 */
package app.proto.codec;

import axon.proto.AxonCommonError;
import axon.proto.FuncErrorXeced0ab617acf7e1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for FuncErrorXeced0ab617acf7e1. It holds a required err at tag 1, with an optional
 * _molten_ctx at tag 255.
 */
public final class FuncErrorAdapter3 extends ProtoAdapter {
    public FuncErrorAdapter3(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FuncErrorXeced0ab617acf7e1Builder builder = new FuncErrorXeced0ab617acf7e1Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // The nested ifs act as a three-way switch: tag 1, tag 255, or anything else kept
                // in raw form. A repeated tag overwrites the earlier value.
                if (tag != 1) {
                    if (tag != 255) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = BYTES.decode(reader);
                    }
                } else {
                    builder.err = AxonCommonError.ADAPTER.decode(reader);
                }
            }
            reader.endMessage(token);
            AxonCommonError err = builder.err;
            // The required check runs only after endMessage, so the whole message is consumed
            // first; a message with no tag 1 then throws instead of yielding a null err.
            if (err == null) {
                throw Internal.missingRequiredFields(err, "err");
            }
            // The message is built through the constructor with buildUnknownFields, because err is
            // already known to be non-null at this point.
            return new FuncErrorXeced0ab617acf7e1(builder.err, builder.moltenCtx, builder.buildUnknownFields());
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncErrorXeced0ab617acf7e1 message = (FuncErrorXeced0ab617acf7e1) value;
        AxonCommonError.ADAPTER.encodeWithTag(writer, 1, message.err);
        ByteString moltenCtx = message._molten_ctx;
        if (moltenCtx != null) {
            BYTES.encodeWithTag(writer, 255, moltenCtx);
        }
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncErrorXeced0ab617acf7e1 message = (FuncErrorXeced0ab617acf7e1) value;
        int errSize = AxonCommonError.ADAPTER.encodedSizeWithTag(1, message.err);
        ByteString moltenCtx = message._molten_ctx;
        // Tag 255 needs a 2-byte key (255 × 8 + 2 = 2042, above 127), so a 4-byte moltenCtx adds 2
        // + 1 + 4 = 7 bytes; a null one adds nothing.
        return errSize + (moltenCtx != null ? BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + message.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncErrorXeced0ab617acf7e1Builder builder = ((FuncErrorXeced0ab617acf7e1) value).newBuilder();
          // err and moltenCtx stay as they are; only unknown fields are dropped.
          builder.clearUnknownFields();
          return builder.build();
    }
}
