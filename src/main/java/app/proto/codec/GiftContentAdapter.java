/*
 * Converts NoticeMessageUiContentGift to and from protobuf wire bytes, with six fields at tags 1
 * to 6. decode fills a builder field by field, and encode writes the same tags in order.
 * encodedSize adds up the bytes encode would write, so all three must stay aligned when a field is
 * added. Tags this adapter does not know are kept as unknown fields and written back after the
 * known ones.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUiContentGift;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GiftContentAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    NoticeMessageUiContentGiftBuilder builder = new NoticeMessageUiContentGiftBuilder();
    long token = reader.beginMessage();
    // Reads tags until nextTag returns -1, which marks the end of the message opened by
    // beginMessage; a repeated tag overwrites a scalar field but appends to duration.
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.gift_type = ProtoAdapter.INT32.decode(reader);
          continue;
        case 2:
          builder.amount = ProtoAdapter.INT32.decode(reader);
          continue;
        case 3:
          builder.duration.add(ProtoAdapter.INT32.decode(reader));
          continue;
        case 4:
          builder.plan_type = ProtoAdapter.INT32.decode(reader);
          continue;
        case 5:
          builder.title = ProtoAdapter.STRING.decode(reader);
          continue;
        case 6:
          builder.desc = ProtoAdapter.STRING.decode(reader);
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          NoticeMessageUiContentGift obj = (NoticeMessageUiContentGift) value;
      ProtoAdapter.INT32.encodeWithTag(writer, 1, obj.gift_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, obj.amount);
      // duration is written unpacked: values 30 and 60 become two separate tag-3 varints of 2
      // bytes each, 4 bytes in all.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, obj.duration);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, obj.plan_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, obj.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, obj.desc);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          NoticeMessageUiContentGift obj = (NoticeMessageUiContentGift) value;
      return ProtoAdapter.INT32.encodedSizeWithTag(1, obj.gift_type)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, obj.amount)
        + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, obj.duration)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, obj.plan_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, obj.title)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, obj.desc)
        + obj.unknownFields().size();
  }

    public GiftContentAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Rebuilds the message with unknown fields cleared; the six known fields are kept unchanged.
    NoticeMessageUiContentGiftBuilder builder = ((NoticeMessageUiContentGift) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
