/*
 * Builds a McpValidateServerResult that holds two required flags and two optional strings.
 */
package app.proto.codec;

import axon.proto.McpValidateServerResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class McpValidateServerResultBuilder extends Message.Builder<McpValidateServerResult, McpValidateServerResultBuilder> {
  public Boolean ok;
  
  public Boolean needsOauth;
  
  public String errorMessage;
  
  public String authUrl;
  
  @Override
  public final McpValidateServerResult build() {
    // ok and needsOauth must be set, and false counts as set. For example, ok = false and
    // needsOauth = false with both strings null builds fine.
    if (this.ok == null || this.needsOauth == null)
      throw Internal.missingRequiredFields(this.ok, "ok", this.needsOauth, "needs_oauth"); 
    return new McpValidateServerResult(this.ok, this.needsOauth, this.errorMessage, this.authUrl, buildUnknownFields());
  }
}
