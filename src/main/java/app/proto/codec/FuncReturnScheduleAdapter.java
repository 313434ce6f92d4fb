/*
 * Decoding fills a FuncReturnX9188b76ca9050db4Builder: tag 1 becomes a ScheduleResponse, tag 255
 * raw bytes, and any other tag an unknown field. A message with no ret is rejected. encode writes
 * ret, then moltenCtx if set, then the unknown bytes, and encodedSize sums exactly those parts so
 * the two always agree.
 */
package app.proto.codec;

import axon.proto.FuncReturnSchedule;
import axon.proto.ScheduleResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for FuncReturnSchedule. It holds a required ret at tag 1 and optional
 * _molten_ctx bytes at tag 255.
 */
public final class FuncReturnScheduleAdapter extends ProtoAdapter {
    public FuncReturnScheduleAdapter(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FuncReturnX9188b76ca9050db4Builder builder = new FuncReturnX9188b76ca9050db4Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // Three-way split: tag 1, tag 255, or kept in raw form so it can be written back
                // unchanged.
                if (tag != 1) {
                    if (tag != 255) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = BYTES.decode(reader);
                    }
                } else {
                    // ScheduleResponse's own adapter decodes the nested message, and a second tag
                    // 1 replaces the first.
                    builder.ret = ScheduleResponse.ADAPTER.decode(reader);
                }
            }
            reader.endMessage(token);
            ScheduleResponse ret = builder.ret;
            // This runs after endMessage, so a missing ret is detected only once the whole message
            // has been read, and it throws.
            if (ret == null) {
                throw Internal.missingRequiredFields(ret, "ret");
            }
            // The constructor is used directly with buildUnknownFields, since ret has been
            // checked.
            return new FuncReturnSchedule(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnSchedule message = (FuncReturnSchedule) value;
        ScheduleResponse.ADAPTER.encodeWithTag(writer, 1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        if (moltenCtx != null) {
            BYTES.encodeWithTag(writer, 255, moltenCtx);
        }
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnSchedule message = (FuncReturnSchedule) value;
        // The nested size includes its key and length prefix; encode must write the same bytes or
        // the enclosing length would be wrong.
        int retSize = ScheduleResponse.ADAPTER.encodedSizeWithTag(1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        return retSize + (moltenCtx != null ? BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + message.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnX9188b76ca9050db4Builder builder = ((FuncReturnSchedule) value).newBuilder();
          // Only unknown fields are removed; the nested ret is not passed through
          // ScheduleResponse's redact.
          builder.clearUnknownFields();
          return builder.build();
    }
}
