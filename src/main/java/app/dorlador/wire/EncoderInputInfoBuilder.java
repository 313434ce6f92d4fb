/*
 * Buffers rate and channels for a DorlaDorEncoderInputInfo. build() refuses to create the message
 * while either is null. The constructor takes rate before channels, the reverse of the field
 * declarations.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.DorlaDorEncoderInputInfo;

/**
 * Builder for DorlaDorEncoderInputInfo. rate and channels are both required.
 */
public final class EncoderInputInfoBuilder extends Message.Builder<DorlaDorEncoderInputInfo, EncoderInputInfoBuilder> {
  public Long channels;
  public Long rate;

  @Override
  public final DorlaDorEncoderInputInfo build() {
    Long rate = this.rate;
    if(rate == null || this.channels == null) {
      throw Internal.missingRequiredFields(rate, "rate", this.channels, "channels");
    }
    return new DorlaDorEncoderInputInfo(this.rate, this.channels, this.buildUnknownFields());
  }
}
