/*
 * Collects the fields of a FuncParamsXa2b1821025801f01, and build() turns them into the message,
 * requiring callback while leaving moltenCtx optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa2b1821025801f01;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder11 extends Message.Builder<FuncParamsXa2b1821025801f01, CallbackParamsBuilder11> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXa2b1821025801f01 build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // If callback is null, missingRequiredFields returns an exception naming "callback".
        // moltenCtx may be null, and any unknown fields gathered on the builder are added by
        // buildUnknownFields.
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsXa2b1821025801f01(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
