/*
 * Holds code and message while a codec error is assembled. build() hands both name and value pairs
 * to missingRequiredFields when either value is null, and the buffered unknown fields go into the
 * new message.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.DorlaDorCodecError;

/**
 * Builder for DorlaDorCodecError. Both code and message are required.
 */
public final class CodecErrorBuilder extends Message.Builder<DorlaDorCodecError, CodecErrorBuilder> {
  public Long code;
  public String message;

  @Override
  public final DorlaDorCodecError build() {
    Long code = this.code;
    if(code == null || this.message == null) {
      throw Internal.missingRequiredFields(code, "code", this.message, "message");
    }
    return new DorlaDorCodecError(this.code, this.message, this.buildUnknownFields());
  }
}
