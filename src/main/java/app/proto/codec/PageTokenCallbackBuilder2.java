package app.proto.codec;

import axon.proto.FuncParamsX5eb2ef5aeb52f387;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageTokenCallbackBuilder2 extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public String pageToken;
    public ByteString moltenCtx;

    @Override
    public FuncParamsX5eb2ef5aeb52f387 build() {
        // Page token and callback are both required; the exception lists every one missing.
        // moltenCtx is optional.
        if (pageToken == null || callback == null) {
            throw Internal.missingRequiredFields(pageToken, "page_token", callback, "callback");
        }
        // Constructor order is token, callback, context.
        return new FuncParamsX5eb2ef5aeb52f387(pageToken, callback, moltenCtx, buildUnknownFields());
    }
}
