/*
 * Builds FuncResultX24aac30cecafbf65 from FuncReturnX26b9d083ba42537a and
 * FuncErrorXeced0ab617acf7e1 values plus a ctx, with no required fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX24aac30cecafbf65;
import axon.proto.FuncReturnX26b9d083ba42537a;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderB extends Message.Builder<FuncResultX24aac30cecafbf65, FuncResultBuilderB> {
  public FuncReturnX26b9d083ba42537a ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  @Override
  public FuncResultX24aac30cecafbf65 build() {
    // Nothing stops ret and err from both being set or both being left null; build passes them as
    // given.
    return new FuncResultX24aac30cecafbf65(ret, err, ctx, buildUnknownFields());
  }
}
