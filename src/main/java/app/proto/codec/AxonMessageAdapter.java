/*
 * Converts AxonMessage chat messages to and from protobuf wire format for the Wire runtime, with
 * fifteen fields that include a repeated list of nested content items and three enum fields.
 * decode fills a builder tag by tag until the message ends. Enum numbers that the local enum types
 * do not define are not dropped; they are stored as unknown varint fields and so are written back
 * out on re-encode. encode and encodedSize walk the fields in the same order and apply the same
 * null checks to avatar_url, send_error_code and send_error_msg, so the computed size matches the
 * written bytes.
 */
package app.proto.codec;

import axon.proto.AxonMessage;
import axon.proto.AxonMessageContentItem;
import axon.proto.MessageReactionType;
import axon.proto.MessageSendStatus;
import axon.proto.PageStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonMessageAdapter extends ProtoAdapter<AxonMessage> {
  public AxonMessageAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AxonMessage decode(ProtoReader reader) throws IOException {
    AxonMessageBuilder result = new AxonMessageBuilder();

    // The token pairs with endMessage below and bounds reading to this message's own bytes.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          result.id = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          result.role = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          result.userId = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          // Each occurrence of tag 4 appends one nested item, decoded by that type's own adapter
          // within its length prefix. Three tag-4 entries on the wire give a three-element list in
          // the order they arrived.
          result.content.add(AxonMessageContentItem.ADAPTER.decode(reader));
          break;
        case 5:
          result.status = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          result.createdAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 7:
          result.updatedAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 8:
          result.versionId = ProtoAdapter.STRING.decode(reader);
          break;
        case 9:
          // When the number is not a defined PageStatus, pageStatus stays unset on the builder and
          // only the raw number is recorded under tag 9.
          try {
            result.pageStatus = PageStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unknown enum values are kept as unknown varint fields.
            result.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 10:
          result.avatarUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 11:
          result.canEdit = ProtoAdapter.BOOL.decode(reader);
          break;
        case 12:
          // Same handling as tag 9: for an undefined reaction number, feedbackReaction stays unset
          // and the number is stored as an unknown varint under tag 12.
          try {
            result.feedbackReaction = MessageReactionType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            result.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 13:
          // Send status follows the same rule; an unmapped number ends up under tag 13 among the
          // unknown fields.
          try {
            result.sendStatus = MessageSendStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            result.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 14:
          result.sendErrorCode = ProtoAdapter.INT64.decode(reader);
          break;
        case 15:
          result.sendErrorMsg = ProtoAdapter.STRING.decode(reader);
          break;
        // Tags other than 1 to 15 are kept raw with their wire encoding.
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          result.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
    reader.endMessage(token);

    return result.build();
  }

  @Override
  public void encode(ProtoWriter writer, AxonMessage value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);

    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.role);

    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);

    // Each list element is written as its own length-delimited tag-4 entry; an empty list writes
    // nothing.
    AxonMessageContentItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.content);

    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.status);

    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.created_at);

    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.updated_at);

    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.version_id);

    PageStatus.ADAPTER.encodeWithTag(writer, 9, value.page_status);

    // Fields 10, 14 and 15 are written only when they are non-null, and encodedSize applies
    // identical checks so the two stay in step.
    String avatarUrl = value.avatar_url;
    boolean hasAvatarUrl = avatarUrl != null;
    if (hasAvatarUrl) {
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.avatar_url);
    }

    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.can_edit);

    MessageReactionType.ADAPTER.encodeWithTag(writer, 12, value.feedback_reaction);

    MessageSendStatus.ADAPTER.encodeWithTag(writer, 13, value.send_status);

    Long sendErrorCode = value.send_error_code;
    boolean hasSendErrorCode = sendErrorCode != null;
    if (hasSendErrorCode) {
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.send_error_code);
    }

    String sendErrorMsg = value.send_error_msg;
    boolean hasSendErrorMsg = sendErrorMsg != null;
    if (hasSendErrorMsg) {
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.send_error_msg);
    }

    // Unknown fields, including enum numbers that decode could not map, are appended after all
    // known fields.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AxonMessage value) {
    int idSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);

    int roleSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.role);

    int userIdSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id);

    // For every list element this sums the tag key, the length prefix and the element's own
    // encoded size.
    int contentSize = AxonMessageContentItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.content);

    int statusSize = ProtoAdapter.STRING.encodedSizeWithTag(5, value.status);

    int createdAtSize = ProtoAdapter.INT64.encodedSizeWithTag(6, value.created_at);

    int updatedAtSize = ProtoAdapter.INT64.encodedSizeWithTag(7, value.updated_at);

    int versionIdSize = ProtoAdapter.STRING.encodedSizeWithTag(8, value.version_id);

    int pageStatusSize = PageStatus.ADAPTER.encodedSizeWithTag(9, value.page_status);

    // Starts at zero so an absent avatar_url contributes nothing, matching encode, which skips tag
    // 10 when it is null.
    int avatarUrlSize = 0;
    String avatarUrl = value.avatar_url;
    boolean hasAvatarUrl = avatarUrl != null;
    if (hasAvatarUrl) {
      avatarUrlSize = ProtoAdapter.STRING.encodedSizeWithTag(10, value.avatar_url);
    }

    int canEditSize = ProtoAdapter.BOOL.encodedSizeWithTag(11, value.can_edit);

    int feedbackReactionSize = MessageReactionType.ADAPTER.encodedSizeWithTag(12, value.feedback_reaction);

    int sendStatusSize = MessageSendStatus.ADAPTER.encodedSizeWithTag(13, value.send_status);

    int sendErrorCodeSize = 0;
    Long sendErrorCode = value.send_error_code;
    boolean hasSendErrorCode = sendErrorCode != null;
    if (hasSendErrorCode) {
      sendErrorCodeSize = ProtoAdapter.INT64.encodedSizeWithTag(14, value.send_error_code);
    }

    int sendErrorMsgSize = 0;
    String sendErrorMsg = value.send_error_msg;
    boolean hasSendErrorMsg = sendErrorMsg != null;
    if (hasSendErrorMsg) {
      sendErrorMsgSize = ProtoAdapter.STRING.encodedSizeWithTag(15, value.send_error_msg);
    }

    int fieldsSize = idSize + roleSize + userIdSize + contentSize + statusSize + createdAtSize
        + updatedAtSize + versionIdSize + pageStatusSize + avatarUrlSize + canEditSize
        + feedbackReactionSize + sendStatusSize + sendErrorCodeSize + sendErrorMsgSize;
    // Unknown fields are raw bytes, so their length is added as is.
    int unknownFieldsSize = value.unknownFields().size();
    return fieldsSize + unknownFieldsSize;
  }

  @Override
  public AxonMessage redact(AxonMessage value) {
    // Dropping unknown fields here also discards any enum numbers that decode could not map.
    AxonMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
