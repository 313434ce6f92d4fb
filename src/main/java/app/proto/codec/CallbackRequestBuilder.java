/*
 * Collects the parts of a FuncParamsCallbackRequest and builds it. Building throws while callback
 * is still null; moltenCtx may stay null. Unknown fields gathered on the builder are carried into
 * the built message.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallbackRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsCallbackRequest
 */
public final class CallbackRequestBuilder extends Message.Builder<FuncParamsCallbackRequest, CallbackRequestBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    @Override
    public FuncParamsCallbackRequest build() {
        // callback is the one field whose absence blocks building.
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new FuncParamsCallbackRequest(callback, moltenCtx, buildUnknownFields());
    }
}
