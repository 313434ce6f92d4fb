/*
 * Mutable builder that collects a callback and optional context bytes and turns them into an
 * immutable FuncParamsXbab1a27858e4091b.
 */
package app.proto.codec;

import axon.proto.FuncParamsXbab1a27858e4091b;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder4 extends Message.Builder<FuncParamsXbab1a27858e4091b, CallbackParamsBuilder4> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXbab1a27858e4091b build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // build refuses to produce a message without a callback and throws Wire's
        // missing-required-fields exception, while moltenCtx may stay null.
        if (moltenFfiInstanceMsg == null) {
            throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
        }
        return new FuncParamsXbab1a27858e4091b(this.callback, this.moltenCtx, buildUnknownFields());
    }
}
