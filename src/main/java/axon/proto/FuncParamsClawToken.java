/*
 * Immutable Wire message with a token string, a list of AnyClawProfileChannel entries and opaque
 * context bytes. The constructor freezes the list, and newBuilder hands out a mutable copy, so
 * edits through the builder leave this instance untouched.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ClawChannelsParamsAdapter;
import app.proto.codec.ClawTokenParamsBuilder;

import java.util.List;

import okio.ByteString;

public final class FuncParamsClawToken extends Message<FuncParamsClawToken, ClawTokenParamsBuilder> {
    public static final ProtoAdapter<FuncParamsClawToken> ADAPTER = new ClawChannelsParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsClawToken.class);
    public static final String DEFAULT_CLAW_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    /**
     * Read-only after construction and never null, since immutableCopyOf rejects a null list.
     */
    public final List<AnyClawProfileChannel> channels;
    public final String claw_token;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        return FuncParamsClawToken.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * The list named tags here becomes the channels field.
     */
    public FuncParamsClawToken(String claw_token, List<AnyClawProfileChannel> tags, ByteString moltenCtx) {
        this(claw_token, tags, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsClawToken(String claw_token, List<AnyClawProfileChannel> channels, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.claw_token = claw_token;
        // Copying means later changes to the caller's list do not reach this message; a null list
        // throws NullPointerException naming "channels".
        this.channels = Internal.immutableCopyOf("channels", channels);
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ClawTokenParamsBuilder newBuilder() {
        ClawTokenParamsBuilder builder = new ClawTokenParamsBuilder();
        builder.clawToken = this.claw_token;
        // The builder's field is called tags but receives channels; its other fields are named
        // clawToken and context.
        builder.tags = Internal.copyOf("channels", this.channels);
        builder.context = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
