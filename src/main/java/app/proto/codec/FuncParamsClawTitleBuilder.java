package app.proto.codec;

import axon.proto.ClawTokenTitleParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsClawTitleBuilder extends Message.Builder {
    public String anyclaw_token;
    public ByteString _molten_ctx;
    public String title;

    @Override
    public final ClawTokenTitleParams build() {
        // Both fields are required. A missing anyclaw_token is reported under the name claw_token,
        // and a missing title under its own name.
        if (this.anyclaw_token != null && this.title != null) {
            return new ClawTokenTitleParams(this.anyclaw_token, this.title, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.anyclaw_token, "claw_token", this.title, "title");
    }
}
