/*
 * Holds the fields of a ServiceParams message and builds it when the service instance is set.
 * context is optional, and collected unknown fields are carried into the message.
 */
package app.proto.codec;

import axon.proto.ServiceParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ServiceParamsBuilder extends Message.Builder<ServiceParams, ServiceParamsBuilder> {
    public ByteString context;
    public MoltenFfiInstanceMsg service;

    @Override // com.squareup.wire.Message.Builder
    public final ServiceParams build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.service;
        // A null service makes build throw with the field name service.
        if (moltenFfiInstanceMsg != null) {
            return new ServiceParams(moltenFfiInstanceMsg, this.context, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "service");
    }
}
