package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX372b5923c3b2f682;

import okio.ByteString;

/**
 * Builder for FuncParamsX372b5923c3b2f682. len is required and moltenCtx is optional.
 */
public final class LengthParamsBuilder extends Message.Builder<FuncParamsX372b5923c3b2f682, LengthParamsBuilder> {
  public ByteString moltenCtx;
  public Long len;

  @Override
  public final FuncParamsX372b5923c3b2f682 build() {
    Long len = this.len;
    // Only a null len throws; zero and negative values are accepted.
    if(len == null) {
      throw Internal.missingRequiredFields(len, "len");
    }
    return new FuncParamsX372b5923c3b2f682(this.len, this.moltenCtx, this.buildUnknownFields());
  }
}
