/*
 * Collects a GetSkusResponse and optional context bytes and builds the GetSkusResponseParams
 * message, along with any unknown fields added while decoding.
 */
package app.proto.codec;

import axon.proto.GetSkusResponseParams;
import axon.proto.GetSkusResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetSkusResponseParamsBuilder extends Message.Builder<GetSkusResponseParams, GetSkusResponseParamsBuilder> {
    public GetSkusResponse response;
    public ByteString moltenCtx;

    @Override
    public final GetSkusResponseParams build() {
        GetSkusResponse getSkusResponse = this.response;
        if (getSkusResponse != null) {
            return new GetSkusResponseParams(this.response, this.moltenCtx, buildUnknownFields());
        }
        // A null response stops the build with an exception naming the response field.
        throw Internal.missingRequiredFields(getSkusResponse, "response");
    }
}
