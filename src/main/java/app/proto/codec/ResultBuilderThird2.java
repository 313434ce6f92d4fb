/*
 * Holds the skill return value, error and _molten_ctx for a FuncResultX78f64d4385c3cfdd. build
 * applies no null checks and passes on whatever is set, along with the unknown fields collected on
 * the builder.
 */
package app.proto.codec;

import axon.proto.FuncErrorX4b4266fdb3f97df6;
import axon.proto.FuncResultX78f64d4385c3cfdd;
import axon.proto.FuncReturnSkill;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderThird2 extends Message.Builder<FuncResultX78f64d4385c3cfdd, ResultBuilderThird2> {
  public FuncReturnSkill ret;

  public FuncErrorX4b4266fdb3f97df6 err;

  public ByteString _molten_ctx;

  @Override public FuncResultX78f64d4385c3cfdd build() {
    return new FuncResultX78f64d4385c3cfdd(ret, err, _molten_ctx, buildUnknownFields());
  }
}
