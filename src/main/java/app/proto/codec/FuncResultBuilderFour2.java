/*
 * Builds a FuncResultXb4ddadcac9dc2187 from a FuncReturnPlans return value, a
 * FuncErrorXeced0ab617acf7e1 error and ctx bytes, all of them optional.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXb4ddadcac9dc2187;
import axon.proto.FuncReturnPlans;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderFour2 extends Message.Builder<FuncResultXb4ddadcac9dc2187, FuncResultBuilderFour2> {
  public FuncReturnPlans ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  /**
   * There are no checks, so ret and err may both be set or both be null.
   */
  @Override
  public final FuncResultXb4ddadcac9dc2187 build() {
    return new FuncResultXb4ddadcac9dc2187(ret, err, ctx, buildUnknownFields());
  }
}
