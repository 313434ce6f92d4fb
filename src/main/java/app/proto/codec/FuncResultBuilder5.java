package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXa848724c53a5fbc9;
import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * No field is required here: ret, err and moltenCtx may each stay null, and build never throws.
 */
public final class FuncResultBuilder5 extends Message.Builder<FuncResultXa848724c53a5fbc9, FuncResultBuilder5> {
  public FuncReturnX0bf8b5c665c57f35 ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  @Override
  public FuncResultXa848724c53a5fbc9 build() {
    return new FuncResultXa848724c53a5fbc9(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
