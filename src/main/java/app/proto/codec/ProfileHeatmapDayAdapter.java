/*
 * Converts AnyClawProfileHeatmapDay messages to and from protobuf bytes, holding a date string,
 * cost and credit doubles, a 64-bit token count and a 32-bit message count on tags 1 to 5. decode
 * copies each known tag into a builder and keeps any other tag as an unknown field. No field is
 * checked before build. encode writes the five tags in order and then the unknown bytes, and
 * encodedSize totals the same terms.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileHeatmapDay;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProfileHeatmapDayAdapter extends ProtoAdapter<AnyClawProfileHeatmapDay> {
    public ProfileHeatmapDayAdapter(FieldEncoding fieldEncoding, Class<AnyClawProfileHeatmapDay> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AnyClawProfileHeatmapDay decode(ProtoReader reader) throws IOException {
        AnyClawProfileHeatmapDayBuilder builder = new AnyClawProfileHeatmapDayBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // Repeated tags overwrite, so for cost the last value in the stream is the one
                // kept.
                switch (nextTag) {
                    case 1:
                        builder.date = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // DOUBLE uses the fixed 64-bit wire type, so each of cost and credit takes
                        // a one-byte key plus 8 bytes, 9 in total.
                        builder.cost = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 3:
                        builder.credit = ProtoAdapter.DOUBLE.decode(reader);
                        break;
                    case 4:
                        builder.tokens = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        // INT32 is a varint. messages = 3 takes the key byte 40 (5 × 8 + 0) plus
                        // one value byte, while a negative count takes 10 value bytes.
                        builder.messages = ProtoAdapter.INT32.decode(reader);
                        break;
                    default:
                        // Peeking the wire type lets an unknown tag be read and kept without
                        // knowing what it means.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(nextTag, fieldEncoding, value);
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, AnyClawProfileHeatmapDay value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.cost);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.credit);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.tokens);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.messages);
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AnyClawProfileHeatmapDay value) {
        // Must match encode term for term, and the unknown bytes are counted at their stored
        // length.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.date) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.cost) + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.credit) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.tokens) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.messages) + value.unknownFields().size();
    }

    @Override
    public AnyClawProfileHeatmapDay redact(AnyClawProfileHeatmapDay value) {
          AnyClawProfileHeatmapDayBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
