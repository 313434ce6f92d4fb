/*
 * Converts CreditItem messages to and from protobuf wire format with three INT64 fields: tag 1
 * all, tag 2 available and tag 3 expire_time. decode gathers fields into a CreditItemBuilder until
 * the message ends. encode writes the three fields and then the kept unknown bytes. encodedSize
 * must return exactly the byte count encode produces, because that count frames the message when
 * it is nested. redact copies the message and drops only its unknown fields.
 */
package app.proto.codec;

import axon.proto.CreditItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreditItemAdapter extends ProtoAdapter {
    public CreditItemAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CreditItemBuilder creditItemBuilder = new CreditItemBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag returns -1. A
        // repeated tag simply overwrites the earlier value, so tag 1 with 5 and then 7 leaves all
        // at 7.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return creditItemBuilder.build();
            } else if (nextTag == 1) {
                creditItemBuilder.all = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag == 2) {
                creditItemBuilder.available = ProtoAdapter.INT64.decode(reader);
            } else if (nextTag != 3) {
                FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                // Any other tag is read raw with the encoding peeked from the wire and kept, so
                // encode can write it back unchanged.
                creditItemBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                creditItemBuilder.expireTime = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        CreditItem creditItem = (CreditItem) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        protoAdapter.encodeWithTag(writer, 1, creditItem.all);
        protoAdapter.encodeWithTag(writer, 2, creditItem.available);
        protoAdapter.encodeWithTag(writer, 3, creditItem.expire_time);
        writer.writeBytes(creditItem.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        CreditItem creditItem = (CreditItem) obj;
        ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
        // The terms are summed in reverse field order but equal what encode writes. For example,
        // all = 5 costs one key byte plus one varint byte, 2 bytes in all, while a negative value
        // costs 11 because its varint takes 10 bytes.
        return protoAdapter.encodedSizeWithTag(3, creditItem.expire_time) + protoAdapter.encodedSizeWithTag(2, creditItem.available) + protoAdapter.encodedSizeWithTag(1, creditItem.all) + creditItem.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          CreditItemBuilder builder = ((CreditItem) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
