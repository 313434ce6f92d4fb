package app.proto.codec;

import axon.proto.FuncParamsXd7f633fd90f80f19;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackBuilder2 extends Message.Builder<FuncParamsXd7f633fd90f80f19, CallbackBuilder2> {

    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    /**
     * Only callback is required. A missing moltenCtx is allowed and is passed on as null.
     */
    @Override
    public FuncParamsXd7f633fd90f80f19 build() {
        MoltenFfiInstanceMsg callback = this.callback;
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new FuncParamsXd7f633fd90f80f19(this.callback, this.moltenCtx, buildUnknownFields());
    }
}
