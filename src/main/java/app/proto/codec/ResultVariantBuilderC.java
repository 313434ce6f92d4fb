/*
 * Builder for FuncResultX836a48201bad8e5c whose ret is a FuncReturnSkillOperation; ret, err and
 * context are all optional because build checks none of them.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX836a48201bad8e5c;
import axon.proto.FuncReturnSkillOperation;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for variant C (ret + err + _molten_ctx, different field types).
 */
public final class ResultVariantBuilderC extends Message.Builder<FuncResultX836a48201bad8e5c, ResultVariantBuilderC> {
  public ByteString context;
  public FuncErrorXeced0ab617acf7e1 err;
  public FuncReturnSkillOperation ret;

  @Override
  public final FuncResultX836a48201bad8e5c build() {
    // Constructor order is ret, err, context, then unknown fields collected on this builder.
    return new FuncResultX836a48201bad8e5c(ret, err, context, buildUnknownFields());
  }
}
