/*
 * Converts space descriptions to and from protobuf wire format. The fields are strings, except
 * tenant_id, which is an int64, and space_type, which is an int32. decode reads tags 1 to 9 into a
 * builder and keeps any other tag as unknown bytes. encode and encodedSize process the same fields
 * in the same order, followed by the unknown bytes, so the computed size equals the written
 * length. redact copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.SpaceInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SpaceInfoAdapter extends ProtoAdapter {
  public SpaceInfoAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    SpaceInfoBuilder builder = new SpaceInfoBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1, which marks the end of this message; tags are matched
    // in any order.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.id = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.name = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.spaceDesc = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.avatarUrl = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.tenantId = ProtoAdapter.INT64.decode(reader); break;
        case 6: builder.rootToken = ProtoAdapter.STRING.decode(reader); break;
        case 7: builder.rootId = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.spacePrompt = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.spaceType = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // An unrecognized field is decoded by its own wire type and added to the builder's
          // unknown fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Nothing is checked before build(), so a message missing any field still decodes.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    SpaceInfo msg = (SpaceInfo) value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.name);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.space_desc);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, msg.avatar_url);
    // tenant_id is written as a plain varint; a value of 300 takes two varint bytes plus a
    // one-byte key (5 << 3 = 40), which is 3 in total.
    ProtoAdapter.INT64.encodeWithTag(writer, 5, msg.tenant_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, msg.root_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 7, msg.root_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 8, msg.space_prompt);
    ProtoAdapter.INT32.encodeWithTag(writer, 9, msg.space_type);
    // Unknown bytes are appended after the known fields, so their original position in the input
    // is not kept.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    SpaceInfo msg = (SpaceInfo) value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.name);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.space_desc);
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, msg.avatar_url);
    // Each size term returns 0 for a null field, matching encode, which writes nothing for that
    // field.
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, msg.tenant_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, msg.root_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, msg.root_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, msg.space_prompt);
    size += ProtoAdapter.INT32.encodedSizeWithTag(9, msg.space_type);
    return size + msg.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    SpaceInfoBuilder builder = ((SpaceInfo) value).newBuilder();
    // Known fields pass through unchanged; the unknown fields are all that is dropped.
    builder.clearUnknownFields();
    return builder.build();
  }
}
