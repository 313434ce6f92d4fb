/*
 * Builds FuncParamsX397b0d4a8d6e9b1a from a name, a cron expression, a timezone, a prompt and a
 * token. build throws IllegalStateException listing whichever of the required strings are still
 * null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX397b0d4a8d6e9b1a;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCronTaskBuilder extends Message.Builder<FuncParamsX397b0d4a8d6e9b1a, FuncParamsCronTaskBuilder> {
    public String anyclaw_token;
    public String cron_expr;
    public Boolean run_once;
    public ByteString _molten_ctx;
    public String name;
    public String prompt;
    public String timezone;

    @Override
    public final FuncParamsX397b0d4a8d6e9b1a build() {
        // All five strings are required; run_once and _molten_ctx may be null. A missing
        // anyclaw_token is reported under the name claw_token.
        if (this.name != null && this.cron_expr != null && this.timezone != null && this.prompt != null && this.anyclaw_token != null) {
            // The constructor order differs from the field order: name, cron_expr, timezone,
            // prompt, anyclaw_token, run_once, then _molten_ctx and the unknown fields.
            return new FuncParamsX397b0d4a8d6e9b1a(this.name, this.cron_expr, this.timezone, this.prompt, this.anyclaw_token, this.run_once, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.name, "name", this.cron_expr, "cron_expr", this.timezone, "timezone", this.prompt, "prompt", this.anyclaw_token, "claw_token");
    }
}
