package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncResultWithRetErrFBuilder;
import app.proto.codec.ResultEnvelopeAdapter;

import okio.ByteString;

/**
 * Pairs FuncReturnForResultF with a FuncErrorAlt; encoding goes through ResultEnvelopeAdapter.
 */
public final class FuncResultWithRetErrF extends Message<FuncResultWithRetErrF, FuncResultWithRetErrFBuilder> {
    public static final ProtoAdapter<FuncResultWithRetErrF> ADAPTER = new ResultEnvelopeAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrF.class);

    /**
     * Fixed serial version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncReturnForResultF ret;

    public final FuncErrorAlt err;

    public final ByteString _molten_ctx;

    public FuncResultWithRetErrF(FuncReturnForResultF ret, FuncErrorAlt err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    public FuncResultWithRetErrF(FuncReturnForResultF ret, FuncErrorAlt err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Hash-only output keeps field contents out of logs.
        return FuncResultWithRetErrF.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultWithRetErrFBuilder newBuilder() {
        FuncResultWithRetErrFBuilder builder = new FuncResultWithRetErrFBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // Fields map one to one; a new field must be added here too, or newBuilder drops it.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
