/*
 * Converts ResourceMemoTag to and from protobuf bytes using three string fields: tag 1 the name,
 * tag 2 the id and tag 3 the type. decode nests its tag checks so that each known tag assigns one
 * builder field and anything else becomes an unknown field. At the end of the message it calls the
 * builder's build. encode writes tags 1 to 3 in order and then appends the unknown bytes, and
 * encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.ResourceMemoTag;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResourceMemoTagAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ResourceMemoTagBuilder builder = new ResourceMemoTagBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag != -1) {
        // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 3) {
              // An unrecognized tag is stored with its own wire encoding, so it can be re-emitted
              // by encode through unknownFields.
              FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
              builder.tagType = ProtoAdapter.STRING.decode(reader);
            }
          } else {
            builder.tagId = ProtoAdapter.STRING.decode(reader);
          }
        } else {
          builder.tagName = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        reader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ResourceMemoTag memoTag = (ResourceMemoTag) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, memoTag.tag_name);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, memoTag.tag_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, memoTag.tag_type);
    protoWriter.writeBytes(memoTag.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    ResourceMemoTag memoTag = (ResourceMemoTag) obj;
    // Must match encode exactly, since Wire uses this size for the length prefix when the message
    // is nested. For example, a name of "ab" costs 1 key byte + 1 length byte + 2 = 4 bytes.
    return memoTag.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(3, memoTag.tag_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, memoTag.tag_id) + ProtoAdapter.STRING.encodedSizeWithTag(1, memoTag.tag_name);
  }

  public ResourceMemoTagAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are removed; the three strings are kept.
    ResourceMemoTagBuilder builder = ((ResourceMemoTag) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
