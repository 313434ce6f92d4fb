/*
 * Builds McpConnectorListResponse from a list of connectors and any unknown fields.
 */
package app.proto.codec;

import axon.proto.McpConnectorListResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class McpConnectorListResponseBuilder
    extends Message.Builder<McpConnectorListResponse, McpConnectorListResponseBuilder> {
  /**
   * Starts empty and is never checked, so an empty list is a valid result.
   */
  public List connectors = Internal.newMutableList();

  @Override
  public McpConnectorListResponse build() {
    return new McpConnectorListResponse(connectors, buildUnknownFields());
  }
}
