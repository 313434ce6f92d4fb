/*
 * Serializes NoticeMessageUiRenderData to protobuf and back; it has eight optional string fields
 * and one repeated TextContext field. decode collects tags into a NoticeMessageUiRenderDataBuilder
 * and then calls the message constructor directly, passing the builder's fields in a fixed order.
 * encode skips each string that is null, and encodedSize applies the same null tests so the two
 * agree byte for byte. The repeated summary goes through asRepeated, which writes one tag-6 record
 * per element. redact copies the message and drops unknown fields.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUiRenderData;
import axon.proto.TextContext;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link NoticeMessageUiRenderData}; unset optional fields are not written. */
public final class NoticeMessageUiRenderDataAdapter extends ProtoAdapter {
  public NoticeMessageUiRenderDataAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    NoticeMessageUiRenderDataBuilder builder = new NoticeMessageUiRenderDataBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // The constructor takes positional arguments, so this order of builder fields must match
        // its parameter list; buildUnknownFields supplies the bytes kept by the default branch.
        return new NoticeMessageUiRenderData(builder.title, builder.avatarUrl, builder.name, builder.userId, builder.actionUrl, builder.summary, builder.subAvatarUrl, builder.subName, builder.subUserId, builder.buildUnknownFields());
      }

      switch (tag) {
        case 1:
          // The builder keeps quote in title and title in actionUrl, as its build() reads them.
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.avatarUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.name = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.userId = ProtoAdapter.STRING.decode(reader);
          break;
        case 5:
          builder.actionUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          // Each tag-6 record is a nested message decoded on its own and appended, so a summary of
          // three parts arrives as three tag-6 fields.
          builder.summary.add((TextContext)TextContext.ADAPTER.decode(reader));
          break;
        case 7:
          builder.subAvatarUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 8:
          builder.subName = ProtoAdapter.STRING.decode(reader);
          break;
        case 9:
          builder.subUserId = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    NoticeMessageUiRenderData message = (NoticeMessageUiRenderData)value;
    // Writing nothing for a null field keeps it absent on the wire, so decode leaves the matching
    // builder slot unset.
    if (message.quote != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, message.quote);
    }

    if (message.avatar_url != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, message.avatar_url);
    }

    if (message.name != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, message.name);
    }

    if (message.user_id != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, message.user_id);
    }

    if (message.title != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, message.title);
    }

    // An empty summary list writes no bytes, so an absent summary and an empty one look the same
    // after a round trip.
    TextContext.ADAPTER.asRepeated().encodeWithTag(writer, 6, message.summary);
    if (message.sub_avatar_url != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 7, message.sub_avatar_url);
    }

    if (message.sub_name != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 8, message.sub_name);
    }

    if (message.sub_user_id != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 9, message.sub_user_id);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    NoticeMessageUiRenderData message = (NoticeMessageUiRenderData)value;
    int size = 0;
    // Each term must use the same null test as encode. For example, a quote of "hi" adds four
    // bytes (key, length and two characters), and a null quote adds zero.
    size += message.quote != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, message.quote) : 0;
    size += message.avatar_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, message.avatar_url) : 0;
    size += message.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, message.name) : 0;
    size += message.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, message.user_id) : 0;
    size += message.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, message.title) : 0;
    size += TextContext.ADAPTER.asRepeated().encodedSizeWithTag(6, message.summary);
    size += message.sub_avatar_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, message.sub_avatar_url) : 0;
    size += message.sub_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, message.sub_name) : 0;
    size += message.sub_user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, message.sub_user_id) : 0;
    // Unknown fields add exactly their stored byte count, which matches the writeBytes call at the
    // end of encode.
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    NoticeMessageUiRenderDataBuilder builder = ((NoticeMessageUiRenderData) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
