/*
 * Converts RecommendStyle values to and from the protobuf wire format for Wire, using six string
 * fields at tags 1 to 6. decode assigns each tag to its builder field and finishes with
 * builder.build(), with no required check in this adapter. encode writes the six tags in order and
 * then the retained unknown fields. encodedSize sums the same terms so that Wire's length prefixes
 * match what encode writes.
 */
package app.proto.codec;

import axon.proto.RecommendStyle;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendStyleAdapter extends ProtoAdapter {
    public RecommendStyleAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RecommendStyleBuilder builder = new RecommendStyleBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            // Tags are matched by number, so the order of these cases has no effect. A repeated
            // tag simply replaces the earlier string.
            switch(tag) {
                case 1: {
                    builder.bgColorLm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 2: {
                    builder.bgColorDm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 3: {
                    builder.textColorLm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 4: {
                    builder.textColorDm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 5: {
                    builder.arrowColorLm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 6: {
                    builder.arrowColorDm = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                default: {
                    // An unrecognised tag is read with the raw adapter for its wire type, which
                    // keeps the reader aligned to the next field. The value is kept for
                    // re-encoding.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        RecommendStyle style = (RecommendStyle)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, style.bg_color_lm);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, style.bg_color_dm);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, style.text_color_lm);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, style.text_color_dm);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, style.arrow_color_lm);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, style.arrow_color_dm);
        writer.writeBytes(style.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        RecommendStyle style = (RecommendStyle)value;
        // A string costs a key byte, a length byte and its UTF-8 bytes. For example, "#FFFFFF" at
        // tag 1 takes 1 + 1 + 7 = 9 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, style.bg_color_lm) + ProtoAdapter.STRING.encodedSizeWithTag(2, style.bg_color_dm) + ProtoAdapter.STRING.encodedSizeWithTag(3, style.text_color_lm) + ProtoAdapter.STRING.encodedSizeWithTag(4, style.text_color_dm) + ProtoAdapter.STRING.encodedSizeWithTag(5, style.arrow_color_lm) + ProtoAdapter.STRING.encodedSizeWithTag(6, style.arrow_color_dm) + style.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are removed. The six strings are kept as they are.
          RecommendStyleBuilder builder = ((RecommendStyle) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
