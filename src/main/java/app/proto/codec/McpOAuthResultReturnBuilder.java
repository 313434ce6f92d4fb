/*
 * Wraps the result of completing an OAuth flow as a McpCompleteOAuthFuncReturn, with optional
 * context bytes and unknown fields.
 */
package app.proto.codec;

import axon.proto.McpCompleteOAuthFuncReturn;
import axon.proto.McpCompleteOAuthResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpOAuthResultReturnBuilder extends Message.Builder<McpCompleteOAuthFuncReturn, McpOAuthResultReturnBuilder> {
   public McpCompleteOAuthResult mcpCompleteOAuthResult;
   public ByteString moltenCtx;

   @Override
   public McpCompleteOAuthFuncReturn build() {
      McpCompleteOAuthResult result = this.mcpCompleteOAuthResult;
      if (result != null) {
         return new McpCompleteOAuthFuncReturn(this.mcpCompleteOAuthResult, this.moltenCtx, this.buildUnknownFields());
      } else {
         // An unset result throws under the proto field name "ret", not the Java field name
         // mcpCompleteOAuthResult.
         throw Internal.missingRequiredFields(result, "ret");
      }
   }
}
