package app.proto.codec;

import axon.proto.FuncParamsXc4af1c72c5038153;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXc4af1c72c5038153.
 */
public final class CallbackParamsBuilder6 extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final Message build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsXc4af1c72c5038153(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
