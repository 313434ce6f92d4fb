package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncResultErrOnlyBuilder;
import app.proto.codec.FuncResultErrAdapter;

import okio.ByteString;

/**
 * Carries only a FuncError and context bytes; there is no ret field to read.
 */
public final class FuncResultErrOnly extends Message<FuncResultErrOnly, FuncResultErrOnlyBuilder> {
    public static final ProtoAdapter<FuncResultErrOnly> ADAPTER = new FuncResultErrAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultErrOnly.class);

    /**
     * Fixed serial version; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncError err;

    public final ByteString _molten_ctx;

    public FuncResultErrOnly(FuncError err, ByteString _molten_ctx) {
        this(err, _molten_ctx, ByteString.EMPTY);
    }

    public FuncResultErrOnly(FuncError err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        return FuncResultErrOnly.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultErrOnlyBuilder newBuilder() {
        FuncResultErrOnlyBuilder builder = new FuncResultErrOnlyBuilder();
        builder.err = this.err;
        builder.moltenCtx = this._molten_ctx;
        // Unknown fields are copied too, so a rebuilt message re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
