/*
 * Builds a FuncReturnMcpServer that wraps one required McpServer plus optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnMcpServer;
import axon.proto.McpServer;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpServerFuncReturnBuilder extends Message.Builder<FuncReturnMcpServer, McpServerFuncReturnBuilder> {
  public ByteString moltenCtx;

  public McpServer ret;

  @Override
  public final FuncReturnMcpServer build() {
    McpServer ret = this.ret;
    // A null server makes build throw naming "ret"; moltenCtx set on its own is never enough to
    // build.
    if (ret != null) {
      FuncReturnMcpServer funcReturn = new FuncReturnMcpServer(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
