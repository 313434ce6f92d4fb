package app.proto.codec;

import axon.proto.CallbackRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackRequest
 */
public final class CallbackRequestBuilder extends Message.Builder<CallbackRequest, CallbackRequestBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    /**
     * Rejects a missing callback before constructing. moltenCtx is optional and may remain null.
     */
    @Override
    public CallbackRequest build() {
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new CallbackRequest(callback, moltenCtx, buildUnknownFields());
    }
}
