/*
 * Builds FuncParamsX2651872f829b626d from a GetRecommendedSkillsResponse and an optional moltenCtx
 * byte string.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2651872f829b626d;
import axon.proto.GetRecommendedSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RecommendedSkillsParamsBuilder extends Message.Builder<FuncParamsX2651872f829b626d, RecommendedSkillsParamsBuilder> {

    public GetRecommendedSkillsResponse response;

    public ByteString moltenCtx;

    public RecommendedSkillsParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX2651872f829b626d build() {
        // response is the only required field, so building without it throws an exception naming
        // response, while a null moltenCtx is accepted and goes to the constructor as it is.
        if (this.response == null) {
            throw Internal.missingRequiredFields(this.response, "response");
        }
        return new FuncParamsX2651872f829b626d(
            this.response,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
