package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX06e219623c2fe6d8;
import axon.proto.FuncReturnX8a434e0617c8b96d;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFirst2 extends Message.Builder<FuncResultX06e219623c2fe6d8, ResultBuilderFirst2> {
  public FuncReturnX8a434e0617c8b96d ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString _molten_ctx;

  /**
   * No field is required. ret, err and _molten_ctx pass through as set, so both, one or neither
   * may be present.
   */
  @Override public FuncResultX06e219623c2fe6d8 build() {
    return new FuncResultX06e219623c2fe6d8(ret, err, _molten_ctx, buildUnknownFields());
  }
}
