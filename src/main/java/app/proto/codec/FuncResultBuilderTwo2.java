/*
 * Builds a FuncResultX54fc354a2ba1faae from a FuncReturnSkill return value, a
 * FuncErrorXeced0ab617acf7e1 error and ctx bytes, all of them optional.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX54fc354a2ba1faae;
import axon.proto.FuncReturnSkill;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderTwo2 extends Message.Builder<FuncResultX54fc354a2ba1faae, FuncResultBuilderTwo2> {
  public FuncReturnSkill ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  /**
   * There are no checks, so ret and err may both be set or both be null.
   */
  @Override
  public final FuncResultX54fc354a2ba1faae build() {
    return new FuncResultX54fc354a2ba1faae(ret, err, ctx, buildUnknownFields());
  }
}
