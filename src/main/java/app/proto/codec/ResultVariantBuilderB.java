/*
 * Builder for FuncResultX4408e1072712d0af with a FuncReturnBool ret, an error and context bytes,
 * none of them required by build.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX4408e1072712d0af;
import axon.proto.FuncReturnBool;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for variant B (ret + err + _molten_ctx).
 */
public final class ResultVariantBuilderB extends Message.Builder<FuncResultX4408e1072712d0af, ResultVariantBuilderB> {
  public ByteString context;
  public FuncErrorXeced0ab617acf7e1 err;
  public FuncReturnBool ret;

  @Override
  public final FuncResultX4408e1072712d0af build() {
    // Passes ret, err and context in that order, followed by the unknown fields the base builder
    // gathered.
    return new FuncResultX4408e1072712d0af(ret, err, context, buildUnknownFields());
  }
}
