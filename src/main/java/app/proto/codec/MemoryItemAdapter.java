/*
 * Converts MemoryItem to and from protobuf bytes with the Wire runtime. Four strings sit at tags
 * 1–4 and two INT64 values at tags 5 and 6. decode loops over tags until the reader returns -1 and
 * fills a MemoryItemBuilder. Unhandled tags are stored as unknown fields. encode writes tags 1
 * through 6 in order and then those unknown bytes, and encodedSize must total the same fields.
 * redact returns a copy with unknown fields removed.
 */
package app.proto.codec;

import axon.proto.MemoryItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemoryItemAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    MemoryItemBuilder builder = new MemoryItemBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      }
      switch (nextTag) {
        // A repeated tag overwrites the earlier value, so the last occurrence wins.
        case 1:  builder.id = ProtoAdapter.STRING.decode(protoReader); break;
        case 2:  builder.userId = ProtoAdapter.STRING.decode(protoReader); break;
        case 3:  builder.content = ProtoAdapter.STRING.decode(protoReader); break;
        case 4:  builder.source = ProtoAdapter.STRING.decode(protoReader); break;
        // INT64 is a plain varint. Negative timestamps therefore take ten bytes, while 300 takes
        // two.
        case 5:  builder.createdAt = ProtoAdapter.INT64.decode(protoReader); break;
        case 6:  builder.updatedAt = ProtoAdapter.INT64.decode(protoReader); break;
        default:
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Any tag other than 1–6 is kept with its peeked encoding, so a reader with fewer tags
          // loses nothing when it re-encodes.
          builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    MemoryItem value = (MemoryItem) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;

    protoAdapter.encodeWithTag(protoWriter, 1, value.id);
    protoAdapter.encodeWithTag(protoWriter, 2, value.user_id);
    protoAdapter.encodeWithTag(protoWriter, 3, value.content);
    protoAdapter.encodeWithTag(protoWriter, 4, value.source);

    ProtoAdapter<Long> longProtoAdapter = ProtoAdapter.INT64;
    longProtoAdapter.encodeWithTag(protoWriter, 5, value.created_at);
    longProtoAdapter.encodeWithTag(protoWriter, 6, value.updated_at);

    // Unknown fields go after the known ones, so the output order differs from the input when they
    // were interleaved.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    MemoryItem value = (MemoryItem) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    ProtoAdapter<Long> longProtoAdapter = ProtoAdapter.INT64;
    // The summing order does not matter. For example, created_at = 300 adds 1 key byte + 2 varint
    // bytes = 3, and content "abc" adds 1 + 1 + 3 = 5.
    return value.unknownFields().size() + longProtoAdapter.encodedSizeWithTag(6, value.updated_at) + longProtoAdapter.encodedSizeWithTag(5, value.created_at) + protoAdapter.encodedSizeWithTag(4, value.source) + protoAdapter.encodedSizeWithTag(3, value.content) + protoAdapter.encodedSizeWithTag(2, value.user_id) + protoAdapter.encodedSizeWithTag(1, value.id);
  }

  public MemoryItemAdapter(FieldEncoding fieldEncoding, Class javaType) {
    super(fieldEncoding, javaType);
  }

  @Override
  public Object redact(Object value) {
    MemoryItemBuilder builder = ((MemoryItem) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
