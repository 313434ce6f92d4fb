/*
 * Collects the callback and context bytes of a FuncParamsXe5b0ef85af2623de message and builds it,
 * passing on the builder's unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe5b0ef85af2623de;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackOnlyParamsBuilder3 extends Message.Builder<FuncParamsXe5b0ef85af2623de, CallbackOnlyParamsBuilder3> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    public CallbackOnlyParamsBuilder3() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final FuncParamsXe5b0ef85af2623de build() {
        MoltenFfiInstanceMsg callback = this.callback;
        // callback is required: build throws Wire's missing-required-fields error when it was
        // never set, while moltenCtx may stay null.
        if (callback != null) {
            return new FuncParamsXe5b0ef85af2623de(this.callback, this.moltenCtx, this.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(callback, "callback");
    }
}
