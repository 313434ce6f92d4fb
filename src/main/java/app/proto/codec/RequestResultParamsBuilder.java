/*
 * Gathers the request-result fields and builds the message once request_id and success are set,
 * leaving message, result and moltenCtx optional.
 */
package app.proto.codec;

import axon.proto.RequestResultParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for {@link RequestResultParams}; request_id and success are required.
 */
public final class RequestResultParamsBuilder extends Message.Builder<RequestResultParams, RequestResultParamsBuilder> {

    public String requestId;
    /**
     * Boxed so that unset (null) differs from false; a result with success set to false still
     * passes build.
     */
    public Boolean success;
    public String message;
    public String result;
    public ByteString moltenCtx;

    @Override
    public final RequestResultParams build() {
        if (requestId == null || success == null) {
            throw Internal.missingRequiredFields(requestId, "request_id", success, "success");
        }
        return new RequestResultParams(
                this.requestId, this.success, this.message,
                this.result, this.moltenCtx, buildUnknownFields());
    }
}
