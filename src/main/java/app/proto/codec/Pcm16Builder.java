package app.proto.codec;

import axon.proto.FuncParamsXbb3c5f947520590f;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class Pcm16Builder extends Message.Builder<FuncParamsXbb3c5f947520590f, Pcm16Builder> {
  public ByteString pcm16;

  public ByteString _molten_ctx;

  /**
   * pcm16 must be set before build. An empty ByteString passes this check; only null fails.
   */
  @Override public FuncParamsXbb3c5f947520590f build() {
    if (pcm16 == null) {
      throw Internal.missingRequiredFields(pcm16, "pcm16");
    }
    return new FuncParamsXbb3c5f947520590f(pcm16, _molten_ctx, buildUnknownFields());
  }
}
