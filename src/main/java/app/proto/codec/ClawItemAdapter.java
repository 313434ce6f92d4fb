/*
 * Converts an item record of two token strings, a title and a 64-bit creation value to and from
 * protobuf bytes through the Wire adapter methods. encode writes tags 1 to 4 in ascending order,
 * encodedSize sums the same terms, and any unknown fields carried by the value are appended after
 * them. decode reads tags in whatever order they arrive into a ClawItemBuilder, keeping the last
 * value seen when a singular tag repeats.
 */
package app.proto.codec;

import axon.proto.ClawItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ClawItemAdapter extends ProtoAdapter<ClawItem> {
  public ClawItemAdapter(FieldEncoding fieldEncoding, Class<ClawItem> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ClawItem value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.claw_token)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.access_token)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.created_at)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ClawItem value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.claw_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.access_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created_at);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ClawItem decode(ProtoReader reader) throws IOException {
    ClawItemBuilder builder = new ClawItemBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.clawToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.accessToken = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.createdAt = ProtoAdapter.INT64.decode(reader); break;
        default: {
          // Unrecognised tags are read with the raw adapter for their wire type, which both
          // consumes the bytes so the next nextTag call starts at a field boundary and keeps the
          // value for re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public ClawItem redact(ClawItem value) {
    ClawItemBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
