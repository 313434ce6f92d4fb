package app.proto.codec;

import axon.proto.FuncReturnX9e6d66b503cb8396;
import axon.proto.McpServer;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpServerFuncReturnBuilder extends Message.Builder {
  public ByteString moltenCtx;

  public McpServer ret;

  @Override
  public final Message build() {
    McpServer ret = this.ret;
    // ret is required; moltenCtx is optional and may stay null.
    if (ret != null) {
      FuncReturnX9e6d66b503cb8396 funcReturn = new FuncReturnX9e6d66b503cb8396(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    // Building without a ret throws, naming the field.
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
