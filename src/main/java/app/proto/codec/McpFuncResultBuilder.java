/*
 * Builds an McpFuncResult from an optional FuncReturnMcpServer return value, an optional error and
 * moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.McpFuncResult;
import axon.proto.FuncReturnMcpServer;

import com.squareup.wire.Message;

import okio.ByteString;

public final class McpFuncResultBuilder extends Message.Builder<McpFuncResult, McpFuncResultBuilder> {
  public FuncReturnMcpServer ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  @Override
  public final McpFuncResult build() {
    // No field is required; which of ret and err is set is left to the caller.
    McpFuncResult result = new McpFuncResult(ret, err, moltenCtx, buildUnknownFields());
    return result;
  }
}
