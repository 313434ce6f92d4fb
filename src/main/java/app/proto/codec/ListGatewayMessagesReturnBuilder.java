package app.proto.codec;

import axon.proto.FuncReturnX6648117158f82303;
import axon.proto.ListGatewayMessagesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnX6648117158f82303. ret is required and moltenCtx is optional.
 */
public final class ListGatewayMessagesReturnBuilder extends Message.Builder {
  public ListGatewayMessagesResponse ret;
  public ByteString moltenCtx;

  @Override
  public final Message build() {
    ListGatewayMessagesResponse listGatewayMessagesResponse = this.ret;
    // A null ret makes build throw an exception that names ret.
    if (listGatewayMessagesResponse != null) {
      return new FuncReturnX6648117158f82303(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(listGatewayMessagesResponse, "ret");
  }
}
