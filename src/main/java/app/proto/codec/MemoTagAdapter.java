/*
 * Maps MemoTag messages to protobuf bytes and back, using three string fields at tags 1, 2 and 3.
 * decode fills a MemoTagBuilder tag by tag. encode and encodedSize visit the same fields in the
 * same order and then add the unknown-field bytes. redact returns a copy stripped of those unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.MemoTag;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link MemoTag}. */
public final class MemoTagAdapter extends ProtoAdapter {
  public MemoTagAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    MemoTagBuilder builder = new MemoTagBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }

      switch (tag) {
        case 1:
          // A later occurrence of the same tag overwrites an earlier one. For example, a tag_name
          // of "abc" takes five bytes on the wire: one key byte, one length byte and three UTF-8
          // bytes.
          builder.tagName = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.tagId = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.tagType = ProtoAdapter.STRING.decode(reader);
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
    MemoTag message = (MemoTag)value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, message.tag_name);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, message.tag_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, message.tag_type);
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    MemoTag message = (MemoTag)value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, message.tag_name);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, message.tag_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, message.tag_type);
    // Unknown fields count as their raw byte length, because encode writes them verbatim after the
    // known fields.
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    MemoTagBuilder builder = ((MemoTag) value).newBuilder();
    // Clearing before build() means the redacted copy carries no retained unknown tags.
    builder.clearUnknownFields();
    return builder.build();
  }
}
