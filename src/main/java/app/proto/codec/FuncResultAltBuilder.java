/*
 * Holds ret, err and moltenCtx for a FuncResultXcd62c561ed40fdeb, and build passes all three
 * (nulls included) plus the collected unknown fields to its constructor, without checking any of
 * them.
 */
package app.proto.codec;

public final class FuncResultAltBuilder extends com.squareup.wire.Message.Builder<axon.proto.FuncResultXcd62c561ed40fdeb, FuncResultAltBuilder> {
  public axon.proto.FuncReturnX0bab669ae332ddd3 ret;

  public axon.proto.FuncErrorX1ff2c8cebe4681d8 err;

  public okio.ByteString moltenCtx;

  public FuncResultAltBuilder() {
  }

  @Override public axon.proto.FuncResultXcd62c561ed40fdeb build() {
    return new axon.proto.FuncResultXcd62c561ed40fdeb(ret, err, moltenCtx, buildUnknownFields());
  }
}
