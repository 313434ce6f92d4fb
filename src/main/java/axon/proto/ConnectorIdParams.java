/*
 * Immutable Wire protobuf message carrying a connector id string together with molten context
 * bytes. Fields are set once in the constructor after the superclass stores ADAPTER and the
 * unknown fields, and newBuilder maps them back to camelCase builder fields.
 */
package axon.proto;

import app.proto.codec.ConnectorIdParamsAdapter;
import app.proto.codec.ConnectorIdParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ConnectorIdParams extends Message<ConnectorIdParams, ConnectorIdParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ConnectorIdParams> ADAPTER = new ConnectorIdParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ConnectorIdParams.class);

  /**
   * Empty-string default for connector_id; the constructors store whatever is passed, including
   * null, without checks.
   */
  public static final String DEFAULT_CONNECTOR_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String connector_id;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public ConnectorIdParams(String connector_id, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so no unknown fields are attached.
    this(connector_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only the class name plus the hex hashCode, so the connector id is not exposed.
    return ConnectorIdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param connector_id Connector identifier.
   * @param _molten_ctx Molten context data.
   */
  public ConnectorIdParams(String connector_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connector_id = connector_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConnectorIdParamsBuilder newBuilder() {
    ConnectorIdParamsBuilder builder = new ConnectorIdParamsBuilder();
    builder.connectorId = connector_id;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
