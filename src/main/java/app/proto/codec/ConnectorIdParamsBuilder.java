package app.proto.codec;

import axon.proto.FuncParamsXe3fecb1396f0f6f7;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXe3fecb1396f0f6f7, requiring connector_id. The context bytes may stay
 * null.
 */
public final class ConnectorIdParamsBuilder extends Message.Builder {
    public String connectorId;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final Message build() {
        String str = this.connectorId;
        if (str != null) {
            return new FuncParamsXe3fecb1396f0f6f7(this.connectorId, this.moltenCtx, buildUnknownFields());
        }
        // A null connectorId fails the build. An empty string is accepted.
        throw Internal.missingRequiredFields(str, "connector_id");
    }
}
