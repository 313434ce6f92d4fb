package app.proto.codec;

import axon.proto.FuncReturnX8a434e0617c8b96d;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetAnyClawProfileReturnBuilder
    extends Message.Builder<FuncReturnX8a434e0617c8b96d, GetAnyClawProfileReturnBuilder> {
  public GetAnyClawProfileResponse response;

  public ByteString extraBytes;

  /**
   * No field is checked, so response may be null here, unlike in the skills return builder.
   */
  @Override
  public FuncReturnX8a434e0617c8b96d build() {
    return new FuncReturnX8a434e0617c8b96d(response, extraBytes, buildUnknownFields());
  }
}
