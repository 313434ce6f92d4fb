/*
 * Assembles a CallbackFuncParams from a required callback, an optional moltenCtx byte string and
 * the unknown fields the builder has gathered.
 */
package app.proto.codec;

import axon.proto.CallbackFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder extends Message.Builder<CallbackFuncParams, CallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public CallbackFuncParams build() {
        // build throws while callback is null. moltenCtx alone may remain unset.
        if (callback == null) throw Internal.missingRequiredFields(callback, "callback");
        return new CallbackFuncParams(callback, moltenCtx, buildUnknownFields());
    }
}
