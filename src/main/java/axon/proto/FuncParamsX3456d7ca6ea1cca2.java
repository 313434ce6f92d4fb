/*
 * Immutable Wire message holding a claw token, a list of section strings, a reason, a
 * GetAnyClawProfileResponse profile and an opaque _molten_ctx byte string. The
 * ClawProfileParamsAdapter in ADAPTER encodes it through the Message superclass, and newBuilder
 * turns it back into a ClawProfileBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ClawProfileBuilder;
import app.proto.codec.ClawProfileParamsAdapter;

import java.util.List;

import okio.ByteString;

public final class FuncParamsX3456d7ca6ea1cca2 extends Message<FuncParamsX3456d7ca6ea1cca2, ClawProfileBuilder> {
    public static final ProtoAdapter<FuncParamsX3456d7ca6ea1cca2> ADAPTER = new ClawProfileParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX3456d7ca6ea1cca2.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_CLAW_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_REASON = "";
    public final String claw_token;
    public final List<String> sections;
    public final String reason;
    public final GetAnyClawProfileResponse profile;
    public final ByteString _molten_ctx;

    public FuncParamsX3456d7ca6ea1cca2(String claw_token, List<String> sections, String reason, GetAnyClawProfileResponse profile, ByteString _molten_ctx) {
        this(claw_token, sections, reason, profile, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX3456d7ca6ea1cca2(String claw_token, List<String> sections, String reason, GetAnyClawProfileResponse profile, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.claw_token = claw_token;
        // Wire's Internal.immutableCopyOf stores an unmodifiable copy, so later changes to the
        // caller's list do not show up in this message; the other fields are stored as given.
        this.sections = Internal.immutableCopyOf("sections", sections);
        this.reason = reason;
        this.profile = profile;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ClawProfileBuilder newBuilder() {
        ClawProfileBuilder result = new ClawProfileBuilder();
        result.clawToken = this.claw_token;
        // The builder gets its own mutable copy under the name tags, so editing the builder's list
        // leaves this message's sections unchanged.
        result.tags = Internal.copyOf("sections", this.sections);
        result.reason = this.reason;
        result.profile = this.profile;
        // The context bytes go to moltenContext, and the unknown fields follow so a rebuilt
        // message keeps them.
        result.moltenContext = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        return FuncParamsX3456d7ca6ea1cca2.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
