/*
 * Collects a ProfileFilesFuncReturn return value, an error and _molten_ctx for a
 * FuncResultXa2b4201dde245150. build passes all three and the unknown fields straight to the
 * constructor without requiring any of them.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXa2b4201dde245150;
import axon.proto.ProfileFilesFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFourth2 extends Message.Builder<FuncResultXa2b4201dde245150, ResultBuilderFourth2> {
  public ProfileFilesFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString _molten_ctx;

  @Override public FuncResultXa2b4201dde245150 build() {
    return new FuncResultXa2b4201dde245150(ret, err, _molten_ctx, buildUnknownFields());
  }
}
