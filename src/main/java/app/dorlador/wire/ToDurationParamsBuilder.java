/*
 * Holds to_duration and the optional context until build() creates FuncParamsX20ec1c846f59d02f. A
 * null to_duration makes build() throw, while 0.0, negative values and NaN are accepted unchanged.
 * Unknown fields gathered through the base builder go into the message.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX20ec1c846f59d02f;

import okio.ByteString;

/**
 * Builder for FuncParamsX20ec1c846f59d02f. to_duration is required and moltenCtx is optional.
 */
public final class ToDurationParamsBuilder extends Message.Builder<FuncParamsX20ec1c846f59d02f, ToDurationParamsBuilder> {
  public ByteString moltenCtx;
  public Double to_duration;

  @Override
  public final FuncParamsX20ec1c846f59d02f build() {
    Double toDuration = this.to_duration;
    if(toDuration == null) {
      throw Internal.missingRequiredFields(toDuration, "to_duration");
    }
    return new FuncParamsX20ec1c846f59d02f(this.to_duration, this.moltenCtx, this.buildUnknownFields());
  }
}
