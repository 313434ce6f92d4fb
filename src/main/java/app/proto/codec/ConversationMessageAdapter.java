/*
 * Converts ConversationMessage values to and from protobuf wire bytes through the Wire runtime.
 * decode reads tags 1 to 4 into a ConversationMessageBuilder and builds the message from it.
 * encodedSize and encode cover the same four tags from the message's fields, in the same order, so
 * a change to one must be mirrored in the other. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.ConversationMessage;
import axon.proto.Role;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Declares no fields of its own, so one instance can serve any number of decode and encode calls.
 */
public final class ConversationMessageAdapter extends ProtoAdapter<ConversationMessage> {
  public ConversationMessageAdapter(FieldEncoding fieldEncoding, Class<ConversationMessage> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final ConversationMessage decode(ProtoReader reader) throws IOException {
    final ConversationMessageBuilder builder = new ConversationMessageBuilder();
    // beginMessage returns a token that endMessage must receive after the loop, and nextTag
    // returns -1 at the end of this message, which ends the loop.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.messageId = ProtoAdapter.STRING.decode(reader); break;
        }
        case 2: {
          try {
            // A role number with no matching Role constant is not dropped. It is kept as a varint
            // unknown field on tag 2, so a later encode writes the same number back.
            builder.role = Role.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
          }
          break;
        }
        case 3: {
          builder.content = ProtoAdapter.STRING.decode(reader); break;
        }
        case 4: {
          builder.timestamp = ProtoAdapter.INT64.decode(reader); break;
        }
        default: {
          // Tags not listed above are read by their own wire encoding and stored as unknown
          // fields, so they survive a decode and encode round trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final int encodedSize(ConversationMessage value) {
    // The result must equal the byte count encode writes. For example, timestamp_ms of 5 on tag 4
    // costs one key byte plus one varint byte, 2 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        + Role.ADAPTER.encodedSizeWithTag(2, value.role)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp_ms)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, ConversationMessage value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
    Role.ADAPTER.encodeWithTag(writer, 2, value.role);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp_ms);
    // Unknown fields are appended raw after the known tags.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ConversationMessage redact(ConversationMessage value) {
    // Only unknown fields are removed; the builder carries every known field over unchanged.
    ConversationMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
