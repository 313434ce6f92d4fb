/*
 * Builder for ResultFirst2 holding an optional return value, an optional error and _molten_ctx
 * bytes. build checks none of them, so any may be null, including both ret and err.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultFirst2;
import axon.proto.GetAnyClawProfileFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFirst2 extends Message.Builder<ResultFirst2, ResultBuilderFirst2> {
  public GetAnyClawProfileFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString _molten_ctx;

  @Override public ResultFirst2 build() {
    return new ResultFirst2(ret, err, _molten_ctx, buildUnknownFields());
  }
}
