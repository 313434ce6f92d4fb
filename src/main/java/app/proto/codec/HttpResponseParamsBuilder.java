/*
 * Pairs an HttpResponse with an optional moltenCtx byte string and creates
 * FuncParamsX2cdf3f745416047c in build.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2cdf3f745416047c;
import axon.proto.HttpResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class HttpResponseParamsBuilder extends Message.Builder<FuncParamsX2cdf3f745416047c, HttpResponseParamsBuilder> {

    public HttpResponse response;

    public ByteString moltenCtx;

    public HttpResponseParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX2cdf3f745416047c build() {
        // response must be set before build, while moltenCtx is not checked and may stay null. On
        // a null response, the exception names the response field.
        if (this.response == null) {
            throw Internal.missingRequiredFields(this.response, "response");
        }
        return new FuncParamsX2cdf3f745416047c(
            this.response,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
