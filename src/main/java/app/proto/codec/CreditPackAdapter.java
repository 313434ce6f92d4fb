/*
 * Converts CreditPack messages to and from protobuf wire bytes for Wire. The four known fields,
 * tags 1 to 4, are int64 values decoded into a CreditPackBuilder. Other tags are saved as unknown
 * fields and written back after the known ones. encode and encodedSize walk the same tags in the
 * same order, so changing one means changing the other, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.CreditPack;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreditPackAdapter extends ProtoAdapter {
    public CreditPackAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        CreditPackBuilder builder = new CreditPackBuilder();
        long token = reader.beginMessage();
        while(true) {
            // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            switch(tag) {
                case 1: {
                    builder.quantity = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
                case 2: {
                    builder.credit_amount = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
                case 3: {
                    builder.total_credit_amount = ProtoAdapter.INT64.decode(reader);
                    // The total amount is read as its own field; nothing here derives it from
                    // quantity and credit amount.
                    continue;
                }
                case 4: {
                    builder.credit_expire_time = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
                default: {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        reader.endMessage(token);
        // decode itself checks no field for presence before building.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        CreditPack creditPack = (CreditPack)value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, creditPack.quantity);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, creditPack.credit_amount);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, creditPack.total_credit_amount);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, creditPack.credit_expire_time);
        writer.writeBytes(creditPack.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        CreditPack creditPack = (CreditPack)value;
        // Example: quantity 5 with credit amount 100 costs 2 bytes each, a key byte and a varint
        // byte, since both values stay under 128.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, creditPack.quantity) + ProtoAdapter.INT64.encodedSizeWithTag(2, creditPack.credit_amount) + ProtoAdapter.INT64.encodedSizeWithTag(3, creditPack.total_credit_amount) + ProtoAdapter.INT64.encodedSizeWithTag(4, creditPack.credit_expire_time) + creditPack.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          CreditPackBuilder builder = ((CreditPack) value).newBuilder();
          // The four int64 fields are kept; only unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
