/*
 * Immutable Wire message holding a name, a cron expression, a timezone, prompt text, a claw token,
 * a run-once flag and an opaque _molten_ctx byte string. The FuncParamsCronAdapter in ADAPTER
 * encodes it through the Message superclass, and newBuilder copies every field into a
 * FuncParamsCronTaskBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCronTaskBuilder;
import app.proto.codec.FuncParamsCronAdapter;

import okio.ByteString;

public final class FuncParamsX397b0d4a8d6e9b1a extends Message<FuncParamsX397b0d4a8d6e9b1a, FuncParamsCronTaskBuilder> {
    public static final ProtoAdapter<FuncParamsX397b0d4a8d6e9b1a> ADAPTER = new FuncParamsCronAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX397b0d4a8d6e9b1a.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_CLAW_TOKEN = "";
    public static final String DEFAULT_CRON_EXPR = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_NAME = "";
    /**
     * The value is boxed, so run_once can also be null, which is distinct from this FALSE default.
     */
    public static final Boolean DEFAULT_RUN_ONCE = Boolean.FALSE;
    public static final String DEFAULT_PROMPT = "";
    public static final String DEFAULT_TIMEZONE = "";
    public final String name;
    public final String cron_expr;
    public final String timezone;
    public final String prompt;
    public final String claw_token;
    public final Boolean run_once;
    public final ByteString _molten_ctx;

    public FuncParamsX397b0d4a8d6e9b1a(String name, String cron_expr, String timezone, String prompt, String claw_token, Boolean run_once, ByteString _molten_ctx) {
        // Passing ByteString.EMPTY here means the instance has no unknown fields.
        this(name, cron_expr, timezone, prompt, claw_token, run_once, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Values are stored as passed: the cron expression and timezone strings are not parsed or
     * checked, and null values stay null.
     */
    public FuncParamsX397b0d4a8d6e9b1a(String name, String cron_expr, String timezone, String prompt, String claw_token, Boolean run_once, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.cron_expr = cron_expr;
        this.timezone = timezone;
        this.prompt = prompt;
        this.claw_token = claw_token;
        this.run_once = run_once;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsCronTaskBuilder newBuilder() {
        FuncParamsCronTaskBuilder result = new FuncParamsCronTaskBuilder();
        result.name = this.name;
        result.cron_expr = this.cron_expr;
        result.timezone = this.timezone;
        result.prompt = this.prompt;
        // claw_token is written to the builder's anyclaw_token field.
        result.anyclaw_token = this.claw_token;
        result.run_once = this.run_once;
        // Unknown fields go in last so that a message rebuilt from this builder keeps them.
        result._molten_ctx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, leaving out the prompt and the
        // token.
        return FuncParamsX397b0d4a8d6e9b1a.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
