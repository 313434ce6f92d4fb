/*
 * Immutable Wire message for one chat message. It holds id, role and user_id, a list of
 * AxonMessageContentItem, two timestamps, page and send status, an edit flag and a feedback
 * reaction. The list is frozen at construction and unknown-field bytes are kept, so decoding and
 * re-encoding through ADAPTER preserves tags this class does not model. newBuilder copies each
 * value into an AxonMessageBuilder, whose fields use camelCase names such as userId.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AxonMessageBuilder;
import app.proto.codec.AxonMessageAdapter;

import java.util.List;

import okio.ByteString;

public final class AxonMessage extends Message<AxonMessage, AxonMessageBuilder> {
  public static final ProtoAdapter<AxonMessage> ADAPTER = new AxonMessageAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonMessage.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_ROLE = "";

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_STATUS = "";

  /**
   * Timestamps are boxed Long, and their unit is not fixed here. A null stays null because the
   * constructors don't fall back to these defaults.
   */
  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final Long DEFAULT_UPDATED_AT = 0L;

  public static final String DEFAULT_VERSION_ID = "";

  public static final String DEFAULT_AVATAR_URL = "";

  public static final PageStatus DEFAULT_PAGE_STATUS = PageStatus.VAR_PAGE_STATUS_EMPTY;

  /**
   * Boxed Boolean, so can_edit can be null as well as true or false.
   */
  public static final Boolean DEFAULT_CAN_EDIT = false;

  public static final MessageReactionType DEFAULT_FEEDBACK_REACTION = MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE;

  public static final MessageSendStatus DEFAULT_SEND_STATUS = MessageSendStatus.VAR_MESSAGE_SEND_STATUS_NONE;

  /**
   * Zero is the default error code; this class never checks it against send_status.
   */
  public static final Long DEFAULT_SEND_ERROR_CODE = 0L;

  public static final String DEFAULT_SEND_ERROR_MSG = "";

  public final String id;

  public final String role;

  public final String user_id;

  /**
   * Content is an ordered list of items, and the copy keeps the caller's order.
   */
  public final List<AxonMessageContentItem> content;

  public final String status;

  public final Long created_at;

  public final Long updated_at;

  public final String version_id;

  public final PageStatus page_status;

  public final String avatar_url;

  public final Boolean can_edit;

  public final MessageReactionType feedback_reaction;

  public final MessageSendStatus send_status;

  public final Long send_error_code;

  public final String send_error_msg;

  public AxonMessage(String id, String role, String user_id,
      List<AxonMessageContentItem> content, String status, Long created_at, Long updated_at,
      String version_id, PageStatus page_status, String avatar_url, Boolean can_edit,
      MessageReactionType feedback_reaction, MessageSendStatus send_status, Long send_error_code,
      String send_error_msg) {
    // Starts with no unknown fields by passing ByteString.EMPTY.
    this(id, role, user_id, content, status, created_at, updated_at, version_id, page_status, avatar_url, can_edit, feedback_reaction, send_status, send_error_code, send_error_msg, ByteString.EMPTY);
  }

  public AxonMessage(String id, String role, String user_id,
      List<AxonMessageContentItem> content, String status, Long created_at, Long updated_at,
      String version_id, PageStatus page_status, String avatar_url, Boolean can_edit,
      MessageReactionType feedback_reaction, MessageSendStatus send_status, Long send_error_code,
      String send_error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.role = role;
    this.user_id = user_id;
    // Stored as an immutable copy, so later changes to the caller's list don't reach this message.
    this.content = Internal.immutableCopyOf("content", content);
    this.status = status;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.version_id = version_id;
    this.page_status = page_status;
    this.avatar_url = avatar_url;
    this.can_edit = can_edit;
    this.feedback_reaction = feedback_reaction;
    this.send_status = send_status;
    this.send_error_code = send_error_code;
    this.send_error_msg = send_error_msg;
  }

  @Override
  public AxonMessageBuilder newBuilder() {
    AxonMessageBuilder builder = new AxonMessageBuilder();
    builder.id = id;
    builder.role = role;
    builder.userId = user_id;
    // The builder gets a separate mutable copy, so editing its list leaves this message unchanged.
    builder.content = Internal.copyOf("content", content);
    builder.status = status;
    builder.createdAt = created_at;
    builder.updatedAt = updated_at;
    builder.versionId = version_id;
    builder.pageStatus = page_status;
    builder.avatarUrl = avatar_url;
    builder.canEdit = can_edit;
    builder.feedbackReaction = feedback_reaction;
    builder.sendStatus = send_status;
    builder.sendErrorCode = send_error_code;
    builder.sendErrorMsg = send_error_msg;
    // Unknown-field bytes go along so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hashCode in hex, so no ids or content reach logs through
    // this method.
    return AxonMessage.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
