/*
 * Gathers the HTTP request parameters and builds the immutable message, refusing unless both
 * request and callback are set; moltenCtx and unknown fields are optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXee1faea48ea2db62;
import axon.proto.HttpRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsXee1faea48ea2db62}; request and callback are required.
 */
public final class HttpRequestParamsBuilder extends Message.Builder<FuncParamsXee1faea48ea2db62, HttpRequestParamsBuilder> {

    public HttpRequest request;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXee1faea48ea2db62 build() {
        if (request == null || callback == null) {
            // The exception names whichever of request and callback is null, and names both when
            // neither was set.
            throw Internal.missingRequiredFields(request, "request", callback, "callback");
        }
        return new FuncParamsXee1faea48ea2db62(
                this.request, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
