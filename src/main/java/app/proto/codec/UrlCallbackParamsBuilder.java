/*
 * Gathers url, callback and an optional molten ctx, and build() creates a FuncParamsUrlCallback
 * only when both url and callback are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsUrlCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UrlCallbackParamsBuilder extends Message.Builder<FuncParamsUrlCallback, UrlCallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    public String url;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsUrlCallback build() {
        String str = this.url;
        // missingRequiredFields names only the null entries. For example, with url set and
        // callback null, the exception lists just "callback".
        if (str != null && this.callback != null) {
            return new FuncParamsUrlCallback(this.url, this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "url", this.callback, "callback");
    }
}
