/*
 * Immutable Wire message for one conversation entry: an id, a Role, text content and a timestamp,
 * encoded by ConversationMessageAdapter. newBuilder copies these and any unknown fields into a
 * ConversationMessageBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConversationMessageAdapter;
import app.proto.codec.ConversationMessageBuilder;

import okio.ByteString;

public final class ConversationMessage extends Message<ConversationMessage, ConversationMessageBuilder> {

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_ID = "";

  public static final ProtoAdapter<ConversationMessage> ADAPTER = new ConversationMessageAdapter(FieldEncoding.LENGTH_DELIMITED, ConversationMessage.class);

  /**
   * The default role is USER.
   */
  public static final Role DEFAULT_ROLE = Role.VAR_ROLE_USER;

  public static final Long DEFAULT_TIMESTAMP_MS = 0L;

  public final String id;

  public final Role role;

  public final String content;

  public final Long timestamp_ms;

  /**
   * Adds no unknown fields. id and content are both Strings, so swapping them still compiles.
   */
  public ConversationMessage(String id, Role role, String content, Long timestamp_ms) {
    this(id, role, content, timestamp_ms, ByteString.EMPTY);
  }

  public ConversationMessage(String id, Role role, String content, Long timestamp_ms,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.role = role;
    this.content = content;
    this.timestamp_ms = timestamp_ms;
  }

  @Override
  public ConversationMessageBuilder newBuilder() {
    ConversationMessageBuilder builder = new ConversationMessageBuilder();
    // The builder names differ here: id goes into messageId and timestamp_ms into timestamp.
    builder.messageId = id;
    builder.role = role;
    builder.content = content;
    builder.timestamp = timestamp_ms;
    // Keeps unrecognized fields when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, with no message content.
    return ConversationMessage.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
