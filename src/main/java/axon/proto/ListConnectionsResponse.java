/*
 * Immutable Wire protobuf message carrying one list of GatewayConnectionItem entries and nothing
 * else. The constructor stores an immutable copy of the list, and ADAPTER encodes it through the
 * Message base. newBuilder returns a builder with a separate mutable list and the unknown fields.
 */
package axon.proto;

import app.proto.codec.ListConnectionsResponseAdapter;
import app.proto.codec.ListConnectionsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ListConnectionsResponse extends Message<ListConnectionsResponse, ListConnectionsResponseBuilder> {
  public static final ProtoAdapter<ListConnectionsResponse> ADAPTER = new ListConnectionsResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      ListConnectionsResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Holds an immutable copy of the list given to the constructor; the elements themselves are
   * shared, not copied.
   */
  public final List<GatewayConnectionItem> connections;

  public ListConnectionsResponse(List<GatewayConnectionItem> connections) {
    // Supplies an empty unknown-field set, so only the connection list is encoded.
    this(connections, ByteString.EMPTY);
  }

  public ListConnectionsResponse(List<GatewayConnectionItem> connections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connections = Internal.immutableCopyOf("connections", connections);
  }

  @Override
  public ListConnectionsResponseBuilder newBuilder() {
    ListConnectionsResponseBuilder builder = new ListConnectionsResponseBuilder();
    // copyOf gives the builder its own list, so edits to it never alter this response.
    builder.connections = Internal.copyOf("connections", connections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the connection entries.
    return ListConnectionsResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
