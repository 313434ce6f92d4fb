/*
 * Builds AxonToolConfirmation from a tool name and a ToolConfirmationStatus.
 */
package app.proto.codec;

import axon.proto.AxonToolConfirmation;
import axon.proto.ToolConfirmationStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ToolConfirmationBuilder extends Message.Builder<AxonToolConfirmation, ToolConfirmationBuilder> {
   public String toolName;
   public ToolConfirmationStatus status;

   @Override
   public AxonToolConfirmation build() {
      String toolName = this.toolName;
      // Both are required; a null in either throws, and the exception names the missing ones as
      // tool_name and status.
      if (toolName != null && this.status != null) {
         return new AxonToolConfirmation(this.toolName, this.status, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(toolName, "tool_name", this.status, "status");
      }
   }
}
