package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX0d82891a04345eab;
import axon.proto.FuncReturnX9e6d66b503cb8396;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * No field is required, so build never throws, and ret, err and moltenCtx may all be null.
 */
public final class McpFuncResultBuilder extends Message.Builder {
  public FuncReturnX9e6d66b503cb8396 ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  @Override
  public final Message build() {
    FuncResultX0d82891a04345eab result = new FuncResultX0d82891a04345eab(ret, err, moltenCtx, buildUnknownFields());
    return result;
  }
}
