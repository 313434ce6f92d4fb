/*
 * Carries a user's reaction to a message as an immutable protobuf message: a MessageReactionType,
 * a feedback type, free-text content and unknown fields. ADAPTER encodes and decodes it.
 * newBuilder puts the values into a MessageFeedbackDataBuilder whose text fields have different
 * names.
 */
package axon.proto;

import app.proto.codec.MessageFeedbackDataAdapter;
import app.proto.codec.MessageFeedbackDataBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessageFeedbackData extends Message<MessageFeedbackData, MessageFeedbackDataBuilder> {
  public static final ProtoAdapter<MessageFeedbackData> ADAPTER = new MessageFeedbackDataAdapter(FieldEncoding.LENGTH_DELIMITED, MessageFeedbackData.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is the constant numbered 0, which is LIKE, not NONE, so an unset reaction reads as
   * a like when this constant is used.
   */
  public static final MessageReactionType DEFAULT_REACTION = MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE;

  public static final String DEFAULT_FEEDBACK_TYPE = "";

  public static final String DEFAULT_FEEDBACK_CONTENT = "";

  public final MessageReactionType reaction;

  public final String feedback_type;

  public final String feedback_content;

  public MessageFeedbackData(MessageReactionType reaction, String feedback_type, String feedback_content) {
    this(reaction, feedback_type, feedback_content, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MessageFeedbackData.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MessageFeedbackData(MessageReactionType reaction, String feedback_type, String feedback_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reaction = reaction;
    this.feedback_type = feedback_type;
    this.feedback_content = feedback_content;
  }

  @Override
  public MessageFeedbackDataBuilder newBuilder() {
    MessageFeedbackDataBuilder builder = new MessageFeedbackDataBuilder();
    builder.reaction = reaction;
    // The mapping is feedback_type to comment and feedback_content to reason; keep this pairing if
    // either class is renamed.
    builder.comment = feedback_type;
    builder.reason = feedback_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
