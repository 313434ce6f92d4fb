/*
 * Builds a FuncReturnRecommend from an optional GetRecommendResponse, extraBytes and the
 * accumulated unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnRecommend;
import axon.proto.GetRecommendResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for FuncReturnRecommend. response is not required.
 */
public final class RecommendResultBuilder extends Message.Builder<FuncReturnRecommend, RecommendResultBuilder> {
    public ByteString extraBytes;

	public GetRecommendResponse response;

    /**
     * No check runs, so build succeeds even when response is null.
     */
    @Override
    public final FuncReturnRecommend build() {
        return new FuncReturnRecommend(response, extraBytes, this.buildUnknownFields());
    }
}
