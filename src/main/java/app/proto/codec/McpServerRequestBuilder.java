/*
 * Builder for FuncParamsMcpServer. build creates the message only when request is set and
 * otherwise throws Wire's missing-required-fields error. moltenCtx and the unknown fields are
 * optional and passed through.
 */
package app.proto.codec;

import axon.proto.FuncParamsMcpServer;
import axon.proto.McpServer;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpServerRequestBuilder extends Message.Builder<FuncParamsMcpServer, McpServerRequestBuilder> {
  public McpServer request;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsMcpServer build() {
    McpServer mcpServer = this.request;
    if (mcpServer != null) {
      return new FuncParamsMcpServer(this.request, moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(mcpServer, "request");
  }
}
