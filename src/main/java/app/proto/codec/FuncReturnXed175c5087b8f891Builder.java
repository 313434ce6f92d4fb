/*
 * Builds a McpValidateServerFuncReturn around an McpValidateServerResult, whose own builder
 * requires ok and needsOauth before that result can exist.
 */
package app.proto.codec;

import axon.proto.McpValidateServerFuncReturn;
import axon.proto.McpValidateServerResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for McpValidateServerFuncReturn. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnXed175c5087b8f891Builder extends Message.Builder<McpValidateServerFuncReturn, FuncReturnXed175c5087b8f891Builder> {
  public McpValidateServerResult ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final McpValidateServerFuncReturn build() {
    // Only the presence of ret is tested; moltenCtx and unknown fields pass through. A missing ret
    // throws naming ret.
    if (this.ret != null)
      return new McpValidateServerFuncReturn(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
