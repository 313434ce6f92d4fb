/*
 * Builds FuncParamsX54b7065262053ad6 from a page token, a ShareInfoUpdateRequest and a callback.
 * All three are required; _molten_ctx is optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsX54b7065262053ad6;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsShareInfoUpdateBuilder extends Message.Builder<FuncParamsX54b7065262053ad6, FuncParamsShareInfoUpdateBuilder> {
    public MoltenFfiInstanceMsg callback;
    public String page_token;
    public ShareInfoUpdateRequest request;
    public ByteString _molten_ctx;

    @Override
    public final FuncParamsX54b7065262053ad6 build() {
        if (this.page_token != null && this.request != null && this.callback != null) {
            return new FuncParamsX54b7065262053ad6(this.page_token, this.request, this.callback, this._molten_ctx, super.buildUnknownFields());
        }
        // missingRequiredFields lists only the names whose values are null. For example, if only
        // request is missing, the message names request alone.
        throw Internal.missingRequiredFields(this.page_token, "page_token", this.request, "request", this.callback, "callback");
    }
}
