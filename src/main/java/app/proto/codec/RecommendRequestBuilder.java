package app.proto.codec;

import axon.proto.FuncParamsXc35639200bbc1b97;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXc35639200bbc1b97. recommendType, id, extra and callback are required,
 * while moltenCtx may stay null.
 */
public final class RecommendRequestBuilder extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public String extra;
    public String id;
    public ByteString moltenCtx;
    public String recommendType;

    @Override
    public final FuncParamsXc35639200bbc1b97 build() {
        String str = this.recommendType;
        // Only null fails, so empty strings are accepted. The exception reports the missing fields
        // by their proto names.
        if (str == null || this.id == null || this.extra == null || this.callback == null) {
            throw Internal.missingRequiredFields(str, "recommend_type", this.id, "id", this.extra, "extra", this.callback, "callback");
        }
        return new FuncParamsXc35639200bbc1b97(this.recommendType, this.id, this.extra, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
