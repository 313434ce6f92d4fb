/*
 * Builds a CreateGatewayChatResponse from a chat id, a chat token and a title, and produces one
 * only when all three strings are present.
 */
package app.proto.codec;

import axon.proto.CreateGatewayChatResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreateGatewayChatResponseBuilder extends Message.Builder<CreateGatewayChatResponse, CreateGatewayChatResponseBuilder> {
   public String chatId;
   public String chatToken;
   public String title;

   @Override
   public final CreateGatewayChatResponse build() {
      // Every throwing branch passes all three pairs. For example, a builder with only chatId set
      // fails with an error naming both chat_token and title. Only null is rejected, and the
      // string contents are never checked.
      String value = this.chatId;
      if (value != null) {
         String chatTokenValue = this.chatToken;
         if (chatTokenValue != null) {
            value = this.title;
            if (value != null) {
               return new CreateGatewayChatResponse(this.chatId, this.chatToken, this.title, this.buildUnknownFields());
            } else {
               throw Internal.missingRequiredFields(this.chatId, "chat_id", this.chatToken, "chat_token", this.title, "title");
            }
         } else {
            throw Internal.missingRequiredFields(this.chatId, "chat_id", this.chatToken, "chat_token", this.title, "title");
         }
      } else {
         throw Internal.missingRequiredFields(this.chatId, "chat_id", this.chatToken, "chat_token", this.title, "title");
      }
   }
}
