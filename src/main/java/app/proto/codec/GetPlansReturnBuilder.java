package app.proto.codec;

import axon.proto.FuncReturnX6746718e462b8215;
import axon.proto.GetPlansResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetPlansReturnBuilder
    extends Message.Builder<FuncReturnX6746718e462b8215, GetPlansReturnBuilder> {
  public GetPlansResponse plans;

  public ByteString extraBytes;

  /**
   * No field is required, so build succeeds even when plans and extraBytes are null.
   */
  @Override
  public FuncReturnX6746718e462b8215 build() {
    return new FuncReturnX6746718e462b8215(plans, extraBytes, buildUnknownFields());
  }
}
