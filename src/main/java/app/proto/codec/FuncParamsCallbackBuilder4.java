/*
 * Assembles a CallbackParams message from public fields. build succeeds only once callback is set,
 * and _molten_ctx may stay null.
 */
package app.proto.codec;

import axon.proto.CallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackBuilder4 extends Message.Builder<CallbackParams, FuncParamsCallbackBuilder4> {
    public MoltenFfiInstanceMsg callback;
    public ByteString _molten_ctx;

    @Override
    public final CallbackParams build() {
        if (this.callback != null) {
            return new CallbackParams(this.callback, this._molten_ctx, super.buildUnknownFields());
        }
        // missingRequiredFields returns an IllegalStateException naming callback, and that
        // exception is thrown here.
        throw Internal.missingRequiredFields(this.callback, "callback");
    }
}
