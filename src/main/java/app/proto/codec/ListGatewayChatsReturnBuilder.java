/*
 * Wraps a ListGatewayChatsResponse and optional bytes into ListGatewayChatsFuncReturn.
 */
package app.proto.codec;

import axon.proto.ListGatewayChatsFuncReturn;
import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListGatewayChatsReturnBuilder
    extends Message.Builder<ListGatewayChatsFuncReturn, ListGatewayChatsReturnBuilder> {
  public ListGatewayChatsResponse response;

  public ByteString extraBytes;

  @Override
  public ListGatewayChatsFuncReturn build() {
    // The response is required and is reported under the wire name ret. A missing value throws
    // before any message object is created.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new ListGatewayChatsFuncReturn(response, extraBytes, buildUnknownFields());
  }
}
