/*
 * Holds the status and optional molten ctx for a FuncParamsConnectorStatus, and build() creates
 * the message only once status is set.
 */
package app.proto.codec;

import axon.proto.FuncParamsConnectorStatus;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectorStatusParamsBuilder extends Message.Builder<FuncParamsConnectorStatus, ConnectorStatusParamsBuilder> {
    public ByteString moltenCtx;
    public ThirdPartyConnectorStatus status;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsConnectorStatus build() {
        ThirdPartyConnectorStatus thirdPartyConnectorStatus = this.status;
        // A null status makes missingRequiredFields return an exception naming "status". moltenCtx
        // may stay null, and any unknown fields collected on the builder are added by
        // buildUnknownFields.
        if (thirdPartyConnectorStatus != null) {
            return new FuncParamsConnectorStatus(this.status, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(thirdPartyConnectorStatus, "status");
    }
}
