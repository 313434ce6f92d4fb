package app.proto.codec;

import axon.proto.ClawTokenTitleParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsClawTitleBuilder extends Message.Builder<ClawTokenTitleParams, FuncParamsClawTitleBuilder> {
    public String clawToken;
    public ByteString _molten_ctx;
    public String title;

    @Override
    public final ClawTokenTitleParams build() {
        // Both fields are required. A missing clawToken is reported under the name claw_token,
        // and a missing title under its own name.
        if (this.clawToken != null && this.title != null) {
            return new ClawTokenTitleParams(this.clawToken, this.title, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.clawToken, "claw_token", this.title, "title");
    }
}
