/*
 * Immutable Wire protobuf message that pairs a ConnectorType with an enabled flag and a
 * _molten_ctx byte string. ConnectorParamsAdapter2 serializes it. newBuilder copies every field,
 * plus the unknown fields, into a ConnectorParamsBuilder, so any change produces a new instance.
 */
package axon.proto;

import app.proto.codec.ConnectorParamsAdapter2;
import app.proto.codec.ConnectorParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ConnectorParams extends Message<ConnectorParams, ConnectorParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ConnectorParams> ADAPTER = new ConnectorParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, ConnectorParams.class);

    /**
     * These are declared defaults only. Neither constructor applies them, so a null argument stays
     * null in the field.
     */
    public static final ConnectorType DEFAULT_CONNECTOR_TYPE = ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH;
    public static final Boolean DEFAULT_ENABLED = false;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final ConnectorType connector_type;
    public final Boolean enabled;
    public final ByteString _molten_ctx;

    public ConnectorParams(ConnectorType connector_type, Boolean enabled, ByteString _molten_ctx) {
        // Passing ByteString.EMPTY means the message starts with no unknown fields.
        this(connector_type, enabled, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        // Prints only the class name and the hex hash code, so no field value, including the
        // _molten_ctx bytes, reaches logs through this string.
        return ConnectorParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ConnectorParams(ConnectorType connector_type, Boolean enabled, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.connector_type = connector_type;
        this.enabled = enabled;
        this._molten_ctx = _molten_ctx;
    }

    @Override public ConnectorParamsBuilder newBuilder() {
        ConnectorParamsBuilder builder = new ConnectorParamsBuilder();
        builder.connectorType = this.connector_type;
        builder.enabled = this.enabled;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
