package app.proto.codec;

import axon.proto.FuncParamsCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder2 extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final Message build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
        // callback is required. moltenCtx is passed through as is, even when null.
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsCallback(this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
}
