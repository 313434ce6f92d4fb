/*
 * Holds the fields of a FuncParamsCallback2 message while it is assembled and turns them into the
 * immutable message. It refuses to build until the callback is set; the context bytes may stay
 * null.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallback2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder2 extends Message.Builder<FuncParamsCallback2, CallbackParamsBuilder2> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsCallback2 build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsCallback2(this.callback, this.moltenCtx, buildUnknownFields());
        }
        // Reached only when callback is null; the returned exception names the callback field.
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
