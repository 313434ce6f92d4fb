/*
 * Immutable Wire protobuf message that wraps an AnyClawProfileFile result together with a context
 * byte string. ADAPTER serializes it. newBuilder moves the values into an
 * AnyClawProfileFileReturnBuilder, whose profile and extraBytes fields map to ret and _molten_ctx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileFileReturnBuilder;
import app.proto.codec.FuncReturnProfileFileAdapter;

import okio.ByteString;

public final class FuncReturnProfileFile extends Message<FuncReturnProfileFile, AnyClawProfileFileReturnBuilder> {
    public static final ProtoAdapter<FuncReturnProfileFile> ADAPTER = new FuncReturnProfileFileAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnProfileFile.class
    );
    /**
     * Only the context has a declared default; ret has none and may be null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final AnyClawProfileFile ret;

    public final ByteString _molten_ctx;

    /**
     * The argument named extraBytes becomes _molten_ctx; no unknown fields are recorded.
     */
    public FuncReturnProfileFile(AnyClawProfileFile profile, ByteString extraBytes) {
        this(profile, extraBytes, ByteString.EMPTY);
    }

    public FuncReturnProfileFile(AnyClawProfileFile profile, ByteString extraBytes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = profile;
        this._molten_ctx = extraBytes;
    }

    @Override
    public AnyClawProfileFileReturnBuilder newBuilder() {
        AnyClawProfileFileReturnBuilder builder = new AnyClawProfileFileReturnBuilder();
        builder.profile = this.ret;
        builder.extraBytes = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows identity only, not the profile.
        return FuncReturnProfileFile.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
