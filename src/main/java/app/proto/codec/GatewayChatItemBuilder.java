/*
 * Collects the eight fields of a GatewayChatItem (ids, token, title, channel type, display name,
 * update time and status) and builds the message once all are set.
 */
package app.proto.codec;

import axon.proto.GatewayChatItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GatewayChatItemBuilder extends Message.Builder<GatewayChatItem, GatewayChatItemBuilder> {
  public String chatId;

  public String chatToken;

  public String title;

  public String channelType;

  public Long connectionId;

  public String displayName;

  public Long updatedAt;

  public String status;

  /**
   * Every field is required; if, say, only status and title are null, the exception names title
   * and then status, in the order they are listed here.
   */
  @Override
  public final GatewayChatItem build() {    if (chatId == null
        || chatToken == null
        || title == null
        || channelType == null
        || connectionId == null
        || displayName == null
        || updatedAt == null
        || status == null) {
      throw Internal.missingRequiredFields(chatId, "chat_id",
          chatToken, "chat_token", title, "title", channelType, "channel_type", connectionId, "connection_id", displayName, "display_name", updatedAt, "updated_at", status, "status");
    }
    return new GatewayChatItem(chatId, chatToken, title, channelType, connectionId, displayName, updatedAt, status, buildUnknownFields());
  }
}
