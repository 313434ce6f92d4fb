/*
 * Converts the schedule-listing return message, which has a required ListSchedulesResponse at tag
 * 1 and optional context bytes at tag 255. decode loops over tags into a builder and, once the
 * message ends, builds ListSchedulesFuncReturn itself, failing if tag 1 never appeared. encode
 * writes the response, then the context if present, then the unknown fields. encodedSize sums the
 * same three parts.
 */
package app.proto.codec;

import axon.proto.ListSchedulesFuncReturn;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnScheduleAdapter2 extends ProtoAdapter {
    public FuncReturnScheduleAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        ListSchedulesFuncReturnBuilder builder = new ListSchedulesFuncReturnBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The presence test sits after the loop, so the order of tags in the input does
                // not matter.
                ListSchedulesResponse listSchedulesResponse = builder.ret;
                if (listSchedulesResponse != null) {
                    return new ListSchedulesFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Thrown only when ret is null. The exception from Internal.missingRequiredFields
                // names "ret".
                throw Internal.missingRequiredFields(listSchedulesResponse, "ret");
            } else if (tag != 1) {
                // Anything other than tag 1 is either the tag 255 context or an unknown field that
                // is kept for re-encoding.
                if (tag != 255) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A repeated tag 1 overwrites the earlier response, so the last one wins.
                builder.ret = ListSchedulesResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ListSchedulesFuncReturn funcReturnXfdb2662bd586fa12 = (ListSchedulesFuncReturn) obj;
        ListSchedulesResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcReturnXfdb2662bd586fa12.ret);
        ByteString byteString = funcReturnXfdb2662bd586fa12._molten_ctx;
        // With a null context, tag 255 is left out entirely rather than written as empty bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturnXfdb2662bd586fa12.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ListSchedulesFuncReturn funcReturnXfdb2662bd586fa12 = (ListSchedulesFuncReturn) obj;
        int encodedSizeWithTag = ListSchedulesResponse.ADAPTER.encodedSizeWithTag(1, funcReturnXfdb2662bd586fa12.ret);
        ByteString byteString = funcReturnXfdb2662bd586fa12._molten_ctx;
        // Example: 4 context bytes add a 2-byte key (tag 255 encodes as 2042), 1 length byte and 4
        // data bytes, for 7 bytes in total.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcReturnXfdb2662bd586fa12.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ListSchedulesFuncReturnBuilder builder = ((ListSchedulesFuncReturn) value).newBuilder();
          // Only unknown fields are dropped. The nested response and the context are left in
          // place.
          builder.clearUnknownFields();
          return builder.build();
    }
}
