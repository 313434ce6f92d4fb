/*
 * Collects ret and moltenCtx for a FuncReturnGatewayChat; build throws the required-field error
 * when ret is null, while moltenCtx may stay null.
 */
package app.proto.codec;


import axon.proto.FuncReturnGatewayChat;
public final class FuncReturnGatewayChatBuilder extends com.squareup.wire.Message.Builder<FuncReturnGatewayChat, FuncReturnGatewayChatBuilder> {
  public axon.proto.GetGatewayChatResponse ret;

  public okio.ByteString moltenCtx;

  public FuncReturnGatewayChatBuilder() {
  }

  @Override public FuncReturnGatewayChat build() {
    if (ret == null) {
      throw com.squareup.wire.internal.Internal.missingRequiredFields(ret, "ret");
    }
    return new axon.proto.FuncReturnGatewayChat(ret, moltenCtx, buildUnknownFields());
  }
}
