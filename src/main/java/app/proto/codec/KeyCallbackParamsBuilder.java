package app.proto.codec;

import axon.proto.FuncParamsXb718970522d567c8;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyCallbackParamsBuilder extends Message.Builder {
    public MoltenFfiInstanceMsg callback;

    public ByteString moltenCtx;

    public String key;

    @Override
    public final FuncParamsXb718970522d567c8 build() {
        String str = this.key;
        // key and callback are both required; if either is null, build throws and names each
        // missing one. moltenCtx is optional.
        if (str == null || this.callback == null) {
            throw Internal.missingRequiredFields(str, "key", this.callback, "callback");
        }
        return new FuncParamsXb718970522d567c8(this.key, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
