/*
 * Returns a stored piece of message feedback as an immutable protobuf message: message, page and
 * user ids, the reaction, the feedback type and content, and an update time, plus unknown fields.
 * ADAPTER does the wire conversion. newBuilder copies all seven values and the unknown bytes into
 * a MessageFeedbackResponseBuilder, three of which land in fields with different names.
 */
package axon.proto;

import app.proto.codec.MessageFeedbackResponseAdapter;
import app.proto.codec.MessageFeedbackResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MessageFeedbackResponse extends Message<MessageFeedbackResponse, MessageFeedbackResponseBuilder> {
  public static final ProtoAdapter<MessageFeedbackResponse> ADAPTER = new MessageFeedbackResponseAdapter(FieldEncoding.LENGTH_DELIMITED, MessageFeedbackResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MESSAGE_ID = "";

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_USER_ID = "";

  /**
   * As in MessageFeedbackData, the default reaction is the value numbered 0, LIKE.
   */
  public static final MessageReactionType DEFAULT_REACTION = MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE;

  public static final String DEFAULT_FEEDBACK_TYPE = "";

  public static final String DEFAULT_FEEDBACK_CONTENT = "";

  public static final Long DEFAULT_UPDATED_AT = 0L;

  public final String message_id;

  public final String page_id;

  public final String user_id;

  public final MessageReactionType reaction;

  public final String feedback_type;

  public final String feedback_content;

  public final Long updated_at;

  /**
   * The arguments follow the field order, and only reaction and updated_at differ in type from the
   * Strings around them, so mixing up the ids or the two feedback strings still compiles.
   */
  public MessageFeedbackResponse(String message_id, String page_id, String user_id,
      MessageReactionType reaction, String feedback_type, String feedback_content, Long updated_at) {
    this(message_id, page_id, user_id, reaction, feedback_type, feedback_content, updated_at,
        ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MessageFeedbackResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MessageFeedbackResponse(String message_id, String page_id, String user_id,
      MessageReactionType reaction, String feedback_type, String feedback_content, Long updated_at,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message_id = message_id;
    this.page_id = page_id;
    this.user_id = user_id;
    this.reaction = reaction;
    this.feedback_type = feedback_type;
    this.feedback_content = feedback_content;
    this.updated_at = updated_at;
  }

  @Override
  public MessageFeedbackResponseBuilder newBuilder() {
    MessageFeedbackResponseBuilder builder = new MessageFeedbackResponseBuilder();
    builder.messageId = message_id;
    builder.pageId = page_id;
    builder.userId = user_id;
    builder.reaction = reaction;
    // feedback_type goes to note, feedback_content to extraId and updated_at to createdAt; the
    // rest keep camelCase forms of their own names.
    builder.note = feedback_type;
    builder.extraId = feedback_content;
    builder.createdAt = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
