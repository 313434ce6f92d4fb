/*
 * Holds field values in public fields that a decoder or caller sets directly, then turns them into
 * a ReferralHistoryFuncParams in build().
 */
package app.proto.codec;

import axon.proto.ReferralHistoryFuncParams;
import axon.proto.GetReferralHistoryResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ReferralHistoryFuncParams, where response is required and moltenCtx may stay null.
 */
public final class ReferralHistoryParamsBuilder extends Message.Builder<ReferralHistoryFuncParams, ReferralHistoryParamsBuilder> {
    public GetReferralHistoryResponse response;
    public ByteString moltenCtx;

    public ReferralHistoryParamsBuilder() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final ReferralHistoryFuncParams build() {
        GetReferralHistoryResponse response = this.response;
        if (response != null) {
            // Unknown fields added through the inherited Message.Builder methods are packed by
            // buildUnknownFields() and passed to the message.
            return new ReferralHistoryFuncParams(this.response, this.moltenCtx, this.buildUnknownFields());
        }
        // response is null here, and the exception names "response".
        throw Internal.missingRequiredFields(response, "response");
    }
}
