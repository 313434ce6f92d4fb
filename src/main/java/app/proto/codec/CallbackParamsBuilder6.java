/*
 * Gathers the fields of a CallbackContextFuncParams and builds it, passing the unknown fields
 * gathered on the builder through to the new message.
 */
package app.proto.codec;

import axon.proto.CallbackContextFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackContextFuncParams.
 */
public final class CallbackParamsBuilder6 extends Message.Builder<CallbackContextFuncParams, CallbackParamsBuilder6> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final CallbackContextFuncParams build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // Callback is the one required field; moltenCtx is passed on as it is, so a null context
        // is accepted.
        if (moltenFfiInstanceMsg != null) {
            return new CallbackContextFuncParams(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
