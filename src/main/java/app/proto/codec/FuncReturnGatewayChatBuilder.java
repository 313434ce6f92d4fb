package app.proto.codec;

public final class FuncReturnGatewayChatBuilder extends com.squareup.wire.Message.Builder {
  public axon.proto.GetGatewayChatResponse ret;

  public okio.ByteString moltenCtx;

  public FuncReturnGatewayChatBuilder() {
  }

  /**
   * ret is required and building without it throws. moltenCtx and unknown fields are optional.
   */
  @Override public com.squareup.wire.Message build() {
    if (ret == null) {
      throw com.squareup.wire.internal.Internal.missingRequiredFields(ret, "ret");
    }
    return new axon.proto.FuncReturnGatewayChat(ret, moltenCtx, buildUnknownFields());
  }
}
