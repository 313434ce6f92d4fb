/*
 * Accumulates the connector id and context bytes for a ConnectorIdParams and creates that message
 * in build, adding any unknown fields stored on the builder.
 */
package app.proto.codec;

import axon.proto.ConnectorIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ConnectorIdParams, requiring connector_id. The context bytes may stay
 * null.
 */
public final class ConnectorIdParamsBuilder extends Message.Builder<ConnectorIdParams, ConnectorIdParamsBuilder> {
    public String connectorId;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final ConnectorIdParams build() {
        String str = this.connectorId;
        // Only connectorId is checked; leaving it null makes build throw an exception that names
        // connector_id rather than creating the message.
        if (str != null) {
            return new ConnectorIdParams(this.connectorId, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "connector_id");
    }
}
