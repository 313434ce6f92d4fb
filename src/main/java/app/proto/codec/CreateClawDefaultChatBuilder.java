/*
 * Builds a CreateClawDefaultChat from a chat id, a chat token and a title, all three required.
 * Build throws naming whichever are still null, and otherwise carries any unknown fields gathered
 * in the builder into the message.
 */
package app.proto.codec;

import axon.proto.CreateClawDefaultChat;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreateClawDefaultChatBuilder extends Message.Builder<CreateClawDefaultChat, CreateClawDefaultChatBuilder> {
  public String chatId;

  public String chatToken;

  public String title;

  @Override
  public final CreateClawDefaultChat build() {
    if (chatId == null || chatToken == null || title == null) {
      throw Internal.missingRequiredFields(chatId, "chat_id", chatToken, "chat_token", title, "title");
    }
    return new CreateClawDefaultChat(chatId, chatToken, title, buildUnknownFields());
  }
}
