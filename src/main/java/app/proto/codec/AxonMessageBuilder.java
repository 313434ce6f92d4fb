/*
 * Accumulates the fields of an AxonMessage, including a list of content items, and assembles them
 * in build(). Nothing is required, so build() succeeds even on a fresh builder.
 */
package app.proto.codec;

import axon.proto.AxonMessage;
import axon.proto.AxonMessageContentItem;
import axon.proto.MessageReactionType;
import axon.proto.MessageSendStatus;
import axon.proto.PageStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Builder for {@link AxonMessage}.
 */
public final class AxonMessageBuilder extends Message.Builder<AxonMessage, AxonMessageBuilder> {
  public String id;

  public String role;

  public String userId;

  /**
   * Starts as an empty mutable list rather than null, so callers can add items directly, and an
   * untouched list reaches the message as empty.
   */
  public List<AxonMessageContentItem> content = Internal.newMutableList();

  public String status;

  public Long createdAt;

  public Long updatedAt;

  public String versionId;

  public PageStatus pageStatus;

  public String avatarUrl;

  public Boolean canEdit;

  public MessageReactionType feedbackReaction;

  public MessageSendStatus sendStatus;

  public Long sendErrorCode;

  public String sendErrorMsg;

  @Override
  public AxonMessage build() {
    // Every scalar left unset is passed as null, and unknown fields added to the builder follow
    // through buildUnknownFields().
    return new AxonMessage(id, role, userId, content, status, createdAt, updatedAt, versionId, pageStatus, avatarUrl, canEdit, feedbackReaction, sendStatus, sendErrorCode, sendErrorMsg, buildUnknownFields());
  }
}
