package codec;

import axon.proto.McpValidateServerFuncReturn;
import axon.proto.McpValidateServerResult;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link McpValidateServerFuncReturn}.
 */
public final class McpValidateServerFuncReturnBuilder extends Message.Builder<McpValidateServerFuncReturn, McpValidateServerFuncReturnBuilder> {
  public McpValidateServerResult ret;

  public ByteString moltenCtx;

  @Override
  public McpValidateServerFuncReturn build() {
    return new McpValidateServerFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
