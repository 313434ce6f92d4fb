package app.proto.codec;

import axon.proto.RecommendRequestFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for RecommendRequestFuncParams. recommendType, id, extra and callback are required,
 * while moltenCtx may stay null.
 */
public final class RecommendRequestBuilder extends Message.Builder<RecommendRequestFuncParams, RecommendRequestBuilder> {
    public MoltenFfiInstanceMsg callback;
    public String extra;
    public String id;
    public ByteString moltenCtx;
    public String recommendType;

    @Override
    public final RecommendRequestFuncParams build() {
        String str = this.recommendType;
        // Only null fails, so empty strings are accepted. The exception reports the missing fields
        // by their proto names.
        if (str == null || this.id == null || this.extra == null || this.callback == null) {
            throw Internal.missingRequiredFields(str, "recommend_type", this.id, "id", this.extra, "extra", this.callback, "callback");
        }
        return new RecommendRequestFuncParams(this.recommendType, this.id, this.extra, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
