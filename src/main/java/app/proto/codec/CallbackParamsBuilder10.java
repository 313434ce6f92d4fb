/*
 * Holds the callback and context values while a CallbackMoltenCtxFuncParams is assembled, and
 * turns them, with any collected unknown fields, into the message in one build call.
 */
package app.proto.codec;

import axon.proto.CallbackMoltenCtxFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackMoltenCtxFuncParams. The callback is required and the context bytes are
 * optional.
 */
public final class CallbackParamsBuilder10 extends Message.Builder<CallbackMoltenCtxFuncParams, CallbackParamsBuilder10> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final CallbackMoltenCtxFuncParams build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // The callback check is the only validation; a missing callback makes build throw an
        // exception that names callback, so no message without one is created.
        if (moltenFfiInstanceMsg != null) {
            return new CallbackMoltenCtxFuncParams(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
