/*
 * Builds SendToolConfirmationResponse from a tool name and a confirmation flag.
 */
package app.proto.codec;

import axon.proto.SendToolConfirmationResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SendToolConfirmationResponseBuilder extends Message.Builder<SendToolConfirmationResponse, SendToolConfirmationResponseBuilder> {
   public String toolName;
   public Boolean confirmed;

   @Override
   public SendToolConfirmationResponse build() {
      String toolName = this.toolName;
      // Both are required; confirmed is a Boolean object, so false is accepted and only null
      // counts as missing, just as for the tool name.
      if (toolName != null && this.confirmed != null) {
         return new SendToolConfirmationResponse(this.toolName, this.confirmed, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(toolName, "tool_name", this.confirmed, "confirmed");
      }
   }
}
