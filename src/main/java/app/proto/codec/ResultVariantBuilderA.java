/*
 * Builder for ResultVariantA holding ret, err and context bytes; build applies no required-field
 * check, so any of them may be null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultVariantA;
import axon.proto.FuncReturnX13fb942d6105a637;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for variant A (ret + err + _molten_ctx).
 */
public final class ResultVariantBuilderA extends Message.Builder<ResultVariantA, ResultVariantBuilderA> {
  public ByteString context;
  public FuncErrorXeced0ab617acf7e1 err;
  public FuncReturnX13fb942d6105a637 ret;

  @Override
  public final ResultVariantA build() {
    // Arguments go in the order ret, err, context, then the unknown fields collected by the base
    // builder.
    return new ResultVariantA(ret, err, context, buildUnknownFields());
  }
}
