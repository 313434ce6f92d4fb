/*
 * Builder for FuncParamsXd13f118d1c766071 whose build insists on a callback message, while
 * moltenCtx may stay null and any collected unknown fields are carried into the built message.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd13f118d1c766071;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackAckParamsBuilder extends Message.Builder<FuncParamsXd13f118d1c766071, CallbackAckParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXd13f118d1c766071 build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // Without a callback, build throws an exception naming callback instead of returning a
        // partial message.
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsXd13f118d1c766071(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
