/*
 * Collects fields for a FuncParamsPcm16 message. build requires the pcm16 bytes and throws naming
 * "pcm16" when they are absent, while _molten_ctx may stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsPcm16;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class Pcm16Builder extends Message.Builder<FuncParamsPcm16, Pcm16Builder> {
  public ByteString pcm16;

  public ByteString _molten_ctx;

  @Override public FuncParamsPcm16 build() {
    if (pcm16 == null) {
      throw Internal.missingRequiredFields(pcm16, "pcm16");
    }
    return new FuncParamsPcm16(pcm16, _molten_ctx, buildUnknownFields());
  }
}
