/*
 * Holds a byte payload and the molten context bytes, and builds FuncParamsX23cc92315fe1598c from
 * them without checking either for null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX23cc92315fe1598c;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX23cc92315fe1598c}.
 */
public final class FuncParamsBytesBuilder extends Message.Builder<FuncParamsX23cc92315fe1598c, FuncParamsBytesBuilder> {
  public ByteString bytes;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX23cc92315fe1598c build() {
    return new FuncParamsX23cc92315fe1598c(bytes, moltenCtx, buildUnknownFields());
  }
}
