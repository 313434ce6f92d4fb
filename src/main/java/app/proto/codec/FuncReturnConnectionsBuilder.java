/*
 * Gathers a ListConnectionsResponse and context bytes. build wraps them, with the accumulated
 * unknown fields, into a ListConnectionsFuncReturn. Nothing is validated, so an unset field stays
 * null in the built message.
 */
package app.proto.codec;

import axon.proto.ListConnectionsFuncReturn;
import axon.proto.ListConnectionsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link ListConnectionsFuncReturn}.
 */
public final class FuncReturnConnectionsBuilder extends Message.Builder<ListConnectionsFuncReturn, FuncReturnConnectionsBuilder> {
  public ListConnectionsResponse connectionsResponse;

  public ByteString moltenCtx;

  @Override
  public ListConnectionsFuncReturn build() {
    return new ListConnectionsFuncReturn(connectionsResponse, moltenCtx, buildUnknownFields());
  }
}
