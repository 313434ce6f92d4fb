/*
 * Builds a FuncParamsXf3ca889ca65c6929 from a required SkillOperationResponse, an optional
 * moltenCtx byte string and any unknown fields gathered on the builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf3ca889ca65c6929;
import axon.proto.SkillOperationResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SkillResponseParamsBuilder extends Message.Builder<FuncParamsXf3ca889ca65c6929, SkillResponseParamsBuilder> {
    public SkillOperationResponse response;
    public ByteString moltenCtx;

    @Override public FuncParamsXf3ca889ca65c6929 build() {
        // Raises the missing-field error while response is unset. A null moltenCtx is accepted.
        if (response == null) throw Internal.missingRequiredFields(response, "response");
        return new FuncParamsXf3ca889ca65c6929(response, moltenCtx, buildUnknownFields());
    }
}
