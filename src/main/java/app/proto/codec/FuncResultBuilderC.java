/*
 * Builds FuncResultX60dc0c6f14abdb7b from a TemplateFuncReturn, a FuncErrorXeced0ab617acf7e1 and a
 * ctx, none of them required.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX60dc0c6f14abdb7b;
import axon.proto.TemplateFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderC extends Message.Builder<FuncResultX60dc0c6f14abdb7b, FuncResultBuilderC> {
  public TemplateFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  @Override
  public FuncResultX60dc0c6f14abdb7b build() {
    // Unknown fields collected on the builder are attached to the result as well.
    return new FuncResultX60dc0c6f14abdb7b(ret, err, ctx, buildUnknownFields());
  }
}
