/*
 * Builder for FuncResultXad2d73138e78f9eb with a McpValidateServerFuncReturn ret, an error and
 * context bytes; build accepts any of them null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXad2d73138e78f9eb;
import axon.proto.McpValidateServerFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for variant D (ret + err + _molten_ctx).
 */
public final class ResultVariantBuilderD extends Message.Builder<FuncResultXad2d73138e78f9eb, ResultVariantBuilderD> {
  public ByteString context;
  public FuncErrorXeced0ab617acf7e1 err;
  public McpValidateServerFuncReturn ret;

  @Override
  public final FuncResultXad2d73138e78f9eb build() {
    // ret, err and context are passed in that order, followed by the builder's unknown fields.
    return new FuncResultXad2d73138e78f9eb(ret, err, context, buildUnknownFields());
  }
}
