/*
 * Converts SkuCredits to and from protobuf wire bytes as three int64 fields: 1 daily bonus, 2
 * monthly base, 3 monthly event bonus. decode fills a SkuCreditsBuilder and hands the final step
 * to its build, while encode and encodedSize visit the same three fields and then the unknown
 * bytes.
 */
package app.proto.codec;

import axon.proto.SkuCredits;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkuCreditsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SkuCreditsBuilder builder = new SkuCreditsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message; a field repeated on the wire overwrites the
            // earlier value.
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.dailyBonus = ProtoAdapter.INT64.decode(reader);
            } else if (tag == 2) {
                builder.monthlyBase = ProtoAdapter.INT64.decode(reader);
            } else if (tag == 3) {
                builder.monthlyEventBonus = ProtoAdapter.INT64.decode(reader);
            } else {
                // Any other tag is kept as raw unknown bytes so it survives a later encode.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        SkuCredits instance = (SkuCredits) value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, instance.daily_bonus);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, instance.monthly_base);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, instance.monthly_event_bonus);
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        SkuCredits instance = (SkuCredits) value;
        // Each field is a one-byte key plus a varint, e.g. daily_bonus 5 takes 2 bytes, while a
        // negative int64 takes 10 value bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, instance.daily_bonus) +
               ProtoAdapter.INT64.encodedSizeWithTag(2, instance.monthly_base) +
               ProtoAdapter.INT64.encodedSizeWithTag(3, instance.monthly_event_bonus) +
               instance.unknownFields().size();
    }

    public SkuCreditsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          SkuCreditsBuilder builder = ((SkuCredits) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
