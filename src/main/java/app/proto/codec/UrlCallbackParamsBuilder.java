package app.proto.codec;

import axon.proto.FuncParamsX9c4214fbcedaa6b4;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UrlCallbackParamsBuilder extends Message.Builder<FuncParamsX9c4214fbcedaa6b4, UrlCallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    public String url;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsX9c4214fbcedaa6b4 build() {
        String str = this.url;
        // url and callback must both be set, and the exception names whichever are null. moltenCtx
        // is forwarded even when null.
        if (str != null && this.callback != null) {
            return new FuncParamsX9c4214fbcedaa6b4(this.url, this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "url", this.callback, "callback");
    }
}
