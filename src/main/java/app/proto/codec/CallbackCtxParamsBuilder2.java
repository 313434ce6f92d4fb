/*
 * Collects the fields of a FuncParamsCallbackCtx and builds it once the callback is set, carrying
 * any unknown fields gathered on the builder into the new message.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallbackCtx;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsCallbackCtx.
 */
public final class CallbackCtxParamsBuilder2 extends Message.Builder<FuncParamsCallbackCtx, CallbackCtxParamsBuilder2> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsCallbackCtx build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsCallbackCtx(this.callback, this.moltenCtx, buildUnknownFields());
        }
        // Reached only when callback is null; moltenCtx may stay null without causing an error.
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
