/*
 * Immutable Wire message that pairs one ConnectorType with an enabled flag, encoded by
 * ConnectorStateAdapter. newBuilder copies both fields and any unknown fields into a
 * ConnectorStateBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConnectorStateAdapter;
import app.proto.codec.ConnectorStateBuilder;

import okio.ByteString;

public final class ConnectorState extends Message<ConnectorState, ConnectorStateBuilder> {

  public static final ProtoAdapter<ConnectorState> ADAPTER = new ConnectorStateAdapter(FieldEncoding.LENGTH_DELIMITED, ConnectorState.class);

  /**
   * The default is WEB_SEARCH, the constant with wire number 0.
   */
  public static final ConnectorType DEFAULT_CONNECTOR_TYPE = ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH;

  /**
   * The flag defaults to false, but the boxed field can also be null.
   */
  public static final Boolean DEFAULT_ENABLED = false;

  public final ConnectorType connector_type;

  public final Boolean enabled;

  public ConnectorState(ConnectorType connector_type, Boolean enabled) {
    this(connector_type, enabled, ByteString.EMPTY);
  }

  /**
   * No checks are made, so connector_type or enabled may be null.
   */
  public ConnectorState(ConnectorType connector_type, Boolean enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connector_type = connector_type;
    this.enabled = enabled;
  }

  @Override
  public ConnectorStateBuilder newBuilder() {
    ConnectorStateBuilder builder = new ConnectorStateBuilder();
    builder.connectorType = connector_type;
    builder.enabled = enabled;
    // Unknown fields travel with the builder, so a rebuild keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code.
    return ConnectorState.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final long serialVersionUID = 0L;
}
