package app.proto.codec;

import axon.proto.FuncReturnX04abfe5614cc7286;
import axon.proto.GetRecommendResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for FuncReturnX04abfe5614cc7286. response is not required.
 */
public final class RecommendResultBuilder extends Message.Builder {
    public ByteString extraBytes;

	public GetRecommendResponse response;

    @Override
    public final Message build() {
        // build never fails; a null response is passed through.
        return new FuncReturnX04abfe5614cc7286(response, extraBytes, this.buildUnknownFields());
    }
}
