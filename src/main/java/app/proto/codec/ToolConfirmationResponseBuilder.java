/*
 * Builds an AxonToolConfirmationResponse that needs both the confirmation flag and the tool name
 * before build succeeds.
 */
package app.proto.codec;

import axon.proto.AxonToolConfirmationResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ToolConfirmationResponseBuilder extends Message.Builder<AxonToolConfirmationResponse, ToolConfirmationResponseBuilder> {
   public Boolean confirmed;
   public String toolName;

   @Override
   public final AxonToolConfirmationResponse build() {
      // A Boolean false counts as set, and only null fails. Both throwing branches pass both
      // pairs, so for example a builder missing only tool_name gets an error naming just that
      // field.
      Boolean confirmedValue = this.confirmed;
      if (confirmedValue != null) {
         String toolNameValue = this.toolName;
         if (toolNameValue != null) {
            return new AxonToolConfirmationResponse(this.confirmed, this.toolName, this.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(this.confirmed, "confirmed", this.toolName, "tool_name");
         }
      } else {
         throw Internal.missingRequiredFields(this.confirmed, "confirmed", this.toolName, "tool_name");
      }
   }
}
