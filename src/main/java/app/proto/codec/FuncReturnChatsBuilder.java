/*
 * Gathers a ListGatewayChatsResponse and context bytes. build wraps them, with the accumulated
 * unknown fields, into a FuncReturnListGatewayChats. Neither field is checked, so either may be
 * null in the result.
 */
package app.proto.codec;

import axon.proto.FuncReturnListGatewayChats;
import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnListGatewayChats}.
 */
public final class FuncReturnChatsBuilder extends Message.Builder<FuncReturnListGatewayChats, FuncReturnChatsBuilder> {
  public ListGatewayChatsResponse chatsResponse;

  public ByteString moltenCtx;

  @Override
  public FuncReturnListGatewayChats build() {
    return new FuncReturnListGatewayChats(chatsResponse, moltenCtx, buildUnknownFields());
  }
}
