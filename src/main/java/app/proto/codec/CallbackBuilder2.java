/*
 * Builder that gathers a callback instance, optional molten context bytes and unknown fields, then
 * makes a CallbackOnlyParams; build refuses to produce a message whose callback is unset.
 */
package app.proto.codec;

import axon.proto.CallbackOnlyParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackBuilder2 extends Message.Builder<CallbackOnlyParams, CallbackBuilder2> {

    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public CallbackOnlyParams build() {
        MoltenFfiInstanceMsg callback = this.callback;
        // Only callback is required; moltenCtx may stay null.
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new CallbackOnlyParams(this.callback, this.moltenCtx, buildUnknownFields());
    }
}
