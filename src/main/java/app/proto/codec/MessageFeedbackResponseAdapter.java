/*
 * Converts MessageFeedbackResponse messages to and from protobuf bytes via Wire. decode maps tags
 * 1 to 7 onto a builder, handles the reaction enum with an unknown-value fallback, and collects
 * unrecognised tags. encode calls the writers for tags 1 to 4 unconditionally, writes tags 5 to 7
 * only when their fields are set, and then writes the unknown bytes. encodedSize repeats that
 * logic to get the byte count, and redact keeps known fields while dropping unknown ones.
 */
package app.proto.codec;

import axon.proto.MessageFeedbackResponse;
import axon.proto.MessageReactionType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageFeedbackResponseAdapter extends ProtoAdapter<MessageFeedbackResponse> {
  public MessageFeedbackResponseAdapter(FieldEncoding fieldEncoding, Class<MessageFeedbackResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public MessageFeedbackResponse decode(ProtoReader reader) throws IOException {
        MessageFeedbackResponseBuilder builder = new MessageFeedbackResponseBuilder();
    // beginMessage and endMessage must stay paired around the loop; nextTag returns -1 at this
    // message's end.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1: builder.messageId  = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.pageId  = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.userId  = ProtoAdapter.STRING.decode(reader); break;
        // A reaction number that MessageReactionType lacks is kept as an unknown varint on tag 4
        // instead of failing the decode, and reaction is left as it was.
        case 4: 
            try {
              builder.reaction = MessageReactionType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
        case 5: builder.note  = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.extraId  = ProtoAdapter.STRING.decode(reader); break;
        // Tag 7 is an INT64 varint: a value of 1,000,000 needs 20 bits, so it takes three value
        // bytes plus one key byte.
        case 7: builder.createdAt  = ProtoAdapter.INT64.decode(reader); break;
        // Any other tag is read with the raw adapter for its wire type and kept, so encode writes
        // it back after the known fields.
        default: {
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
  public void encode(ProtoWriter writer, MessageFeedbackResponse value) throws IOException {
    MessageFeedbackResponse msg = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.message_id );
    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.page_id );
    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.user_id );
    MessageReactionType.ADAPTER.encodeWithTag(writer, 4, msg.reaction );
    // Tags 5 to 7 are optional on output, and encodedSize applies the same three null checks so
    // the size matches what is written.
    if (msg.feedback_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, msg.feedback_type );
    if (msg.feedback_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, msg.feedback_content );
    if (msg.updated_at != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, msg.updated_at );
    // Unknown bytes are appended last, after tag 7.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(MessageFeedbackResponse value) {
    MessageFeedbackResponse msg = value;
    int _size = 0;
    _size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.message_id);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.page_id);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.user_id);
    _size += MessageReactionType.ADAPTER.encodedSizeWithTag(4, msg.reaction);
    if (msg.feedback_type != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(5, msg.feedback_type);
    if (msg.feedback_content != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(6, msg.feedback_content);
    if (msg.updated_at != null) _size += ProtoAdapter.INT64.encodedSizeWithTag(7, msg.updated_at);
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public MessageFeedbackResponse redact(MessageFeedbackResponse value) {
    // Only unknown fields are cleared; all seven known fields remain.
    MessageFeedbackResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
