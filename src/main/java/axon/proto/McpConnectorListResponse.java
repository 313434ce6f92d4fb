/*
 * Immutable Wire message wrapping a list of MCP connectors. The constructor stores an unmodifiable
 * copy of the list and forwards the shared ADAPTER and unknown fields to the Wire Message base.
 * newBuilder gives the builder a mutable copy of the list plus the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.McpConnectorListResponseAdapter;
import app.proto.codec.McpConnectorListResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class McpConnectorListResponse extends Message<McpConnectorListResponse, McpConnectorListResponseBuilder> {
  public static final ProtoAdapter<McpConnectorListResponse> ADAPTER = new McpConnectorListResponseAdapter(FieldEncoding.LENGTH_DELIMITED, McpConnectorListResponse.class);

  private static final long serialVersionUID = 0L;

  public final List<McpConnector> connectors;

  public McpConnectorListResponse(List<McpConnector> connectors) {
    // Leaves the unknown fields empty.
    this(connectors, ByteString.EMPTY);
  }

  public McpConnectorListResponse(List<McpConnector> connectors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's unmodifiable copy means later edits to the caller's list do not change this response.
    this.connectors = Internal.immutableCopyOf("connectors", connectors);
  }

  @Override
  public McpConnectorListResponseBuilder newBuilder() {
    McpConnectorListResponseBuilder builder = new McpConnectorListResponseBuilder();
    // The builder gets a separate mutable list, so adding connectors there leaves this message's
    // list unchanged.
    builder.connectors = Internal.copyOf("connectors", connectors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and the hex hash code, not the connectors.
    return McpConnectorListResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
