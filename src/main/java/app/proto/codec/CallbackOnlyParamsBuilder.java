/*
 * Builds a FuncParamsXd316f5500be4d0da from a required callback instance and an optional molten
 * context, plus any unknown fields collected while decoding.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd316f5500be4d0da;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackOnlyParamsBuilder extends Message.Builder<FuncParamsXd316f5500be4d0da, CallbackOnlyParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public FuncParamsXd316f5500be4d0da build() {
        // When callback is unset, the builder fails before construction. A null moltenCtx is
        // passed through as absent.
        if (callback == null) throw Internal.missingRequiredFields(callback, "callback");
        return new FuncParamsXd316f5500be4d0da(callback, moltenCtx, buildUnknownFields());
    }
}
