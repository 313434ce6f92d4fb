package app.proto.codec;

import axon.proto.FuncReturnXc41820d6ba0953c3;
import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListGatewayChatsReturnBuilder
    extends Message.Builder<FuncReturnXc41820d6ba0953c3, ListGatewayChatsReturnBuilder> {
  public ListGatewayChatsResponse response;

  public ByteString extraBytes;

  @Override
  public FuncReturnXc41820d6ba0953c3 build() {
    // response is required and is reported as "ret" when unset. extraBytes is optional and may
    // stay null.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new FuncReturnXc41820d6ba0953c3(response, extraBytes, buildUnknownFields());
  }
}
