/*
 * Builds a ListConnectionsResponse from a connections list that starts empty and mutable. Build
 * has no required fields, so a builder with nothing added still yields a message.
 */
package app.proto.codec;

import axon.proto.ListConnectionsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ListConnectionsResponseBuilder extends Message.Builder<ListConnectionsResponse, ListConnectionsResponseBuilder> {
  public List connections = Internal.newMutableList();

  @Override
  public final ListConnectionsResponse build() {
    return new ListConnectionsResponse(connections, buildUnknownFields());
  }
}
