package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.LengthParams;

import okio.ByteString;

/**
 * Builder for LengthParams. len is required and moltenCtx is optional.
 */
public final class LengthParamsBuilder extends Message.Builder {
  public ByteString moltenCtx;
  public Long len;

  @Override
  public final Message build() {
    Long len = this.len;
    // Only a null len throws; zero and negative values are accepted.
    if(len == null) {
      throw Internal.missingRequiredFields(len, "len");
    }
    return new LengthParams(this.len, this.moltenCtx, this.buildUnknownFields());
  }
}
