/*
 * Serializes and parses MessageFeedbackData with Wire: a required reaction enum at tag 1 and two
 * optional strings at tags 2 and 3. encodedSize and encode apply the same null checks to the two
 * strings, so absent strings add no bytes and the size matches the output. decode gathers fields
 * into a MessageFeedbackDataBuilder, checks the reaction after the loop and calls the constructor
 * with the unknown fields. redact clears only the unknown fields.
 */
package app.proto.codec;

import axon.proto.MessageFeedbackData;
import axon.proto.MessageReactionType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class MessageFeedbackDataAdapter extends ProtoAdapter<MessageFeedbackData> {
  public MessageFeedbackDataAdapter(FieldEncoding fieldEncoding, Class<MessageFeedbackData> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(MessageFeedbackData value) {
    MessageFeedbackData data = value;
    int size = MessageReactionType.ADAPTER.encodedSizeWithTag(1, data.reaction);
    // Tag 2 is counted only when feedback_type is set; "ok" there adds 1 key byte, 1 length byte
    // and 2 data bytes, 4 in all.
    size += data.feedback_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, data.feedback_type) : 0;
    size += data.feedback_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, data.feedback_content) : 0;
    return size + data.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, MessageFeedbackData value) throws IOException {
    MessageFeedbackData data = value;
    MessageReactionType.ADAPTER.encodeWithTag(writer, 1, data.reaction);
    if (data.feedback_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, data.feedback_type);
    if (data.feedback_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, data.feedback_content);
    // Unknown fields are appended last, so those kept by decode are written back.
    writer.writeBytes(data.unknownFields());
  }

  @Override
  public MessageFeedbackData decode(ProtoReader reader) throws IOException {
    MessageFeedbackDataBuilder builder = new MessageFeedbackDataBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // An unrecognized reaction number is stored as a VARINT unknown field instead of failing
          // the decode. Such a tag does not assign reaction, so the required check below still
          // applies.
          try {
            builder.reaction = MessageReactionType.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 2:
          // Tag 2, which encode writes from feedback_type, is read into builder.comment, and tag
          // 3, written from feedback_content, is read into builder.reason; these become the
          // constructor's second and third arguments.
          builder.comment = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.reason = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Reaction is required: input with no usable tag 1 throws, after the whole message has been
    // consumed.
    if (builder.reaction == null) throw Internal.missingRequiredFields(builder.reaction, "reaction");
    return new MessageFeedbackData(builder.reaction, builder.comment, builder.reason, builder.buildUnknownFields());
  }

  @Override
  public MessageFeedbackData redact(MessageFeedbackData value) {
    MessageFeedbackDataBuilder builder = value.newBuilder();
    // The reaction and both strings are kept; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
