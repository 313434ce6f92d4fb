package app.proto.codec;

import axon.proto.FuncParamsXbed348609e065b33;
import axon.proto.ThirdPartyConnectorStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectorStatusParamsBuilder extends Message.Builder<FuncParamsXbed348609e065b33, ConnectorStatusParamsBuilder> {
    public ByteString moltenCtx;
    public ThirdPartyConnectorStatus status;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXbed348609e065b33 build() {
        ThirdPartyConnectorStatus thirdPartyConnectorStatus = this.status;
        // status is required and only null is rejected. moltenCtx stays optional and is forwarded
        // as is, possibly null.
        if (thirdPartyConnectorStatus != null) {
            return new FuncParamsXbed348609e065b33(this.status, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(thirdPartyConnectorStatus, "status");
    }
}
