/*
 * Builder whose build forwards ret, err, _molten_ctx and the accumulated unknown fields to the
 * result constructor. It enforces no required field, so a result with neither a return nor an
 * error is possible.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX3195e3e6e23314a5;
import axon.proto.InitFeishuAppFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderSecond2 extends Message.Builder<FuncResultX3195e3e6e23314a5, ResultBuilderSecond2> {
  public InitFeishuAppFuncReturn ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString _molten_ctx;

  @Override public FuncResultX3195e3e6e23314a5 build() {
    return new FuncResultX3195e3e6e23314a5(ret, err, _molten_ctx, buildUnknownFields());
  }
}
