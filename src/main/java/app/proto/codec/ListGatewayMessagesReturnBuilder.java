/*
 * Turns a ListGatewayMessagesResponse and optional context bytes into a
 * FuncReturnListGatewayMessages, rejecting a build with no response.
 */
package app.proto.codec;

import axon.proto.FuncReturnListGatewayMessages;
import axon.proto.ListGatewayMessagesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnListGatewayMessages. ret is required and moltenCtx is optional.
 */
public final class ListGatewayMessagesReturnBuilder extends Message.Builder<FuncReturnListGatewayMessages, ListGatewayMessagesReturnBuilder> {
  public ListGatewayMessagesResponse ret;
  public ByteString moltenCtx;

  @Override
  public final FuncReturnListGatewayMessages build() {
    ListGatewayMessagesResponse listGatewayMessagesResponse = this.ret;
    // Only this null test guards construction; reaching the throw means ret was never assigned or
    // was set back to null through the public field.
    if (listGatewayMessagesResponse != null) {
      return new FuncReturnListGatewayMessages(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(listGatewayMessagesResponse, "ret");
  }
}
