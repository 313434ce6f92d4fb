/*
 * Immutable Wire protobuf message wrapping one repeated field, a list of ConnectionAccessRules,
 * encoded and decoded by GetAccessRulesResponseAdapter via ADAPTER. newBuilder hands a mutable
 * copy of that list to an AccessRulesResponseBuilder under its rules field, along with any unknown
 * field bytes.
 */
package axon.proto;

import app.proto.codec.AccessRulesResponseBuilder;
import app.proto.codec.GetAccessRulesResponseAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAccessRulesResponse extends Message<GetAccessRulesResponse, AccessRulesResponseBuilder> {
  public static final ProtoAdapter<GetAccessRulesResponse> ADAPTER = new GetAccessRulesResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAccessRulesResponse.class);

  private static final long serialVersionUID = 0L;

  public final List<ConnectionAccessRules> connections;

  public GetAccessRulesResponse(List<ConnectionAccessRules> connections) {
    this(connections, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GetAccessRulesResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAccessRulesResponse(List<ConnectionAccessRules> connections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf snapshots the list, so later edits to the caller's list do not change
    // this message; it rejects a null list or null elements, naming the field connections in the
    // error.
    this.connections = Internal.immutableCopyOf("connections", connections);
  }

  @Override
  public AccessRulesResponseBuilder newBuilder() {
    AccessRulesResponseBuilder builder = new AccessRulesResponseBuilder();
    builder.rules = Internal.copyOf("connections", connections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
