package app.proto.codec;

import axon.proto.CallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackParams
 */
public final class CallbackParamsBuilder extends Message.Builder<CallbackParams, CallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    /**
     * Rejects a missing callback. moltenCtx is optional and may stay null.
     */
    @Override
    public CallbackParams build() {
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new CallbackParams(callback, moltenCtx, buildUnknownFields());
    }
}
