/*
 * Bundles a FuncReturnX0bf8b5c665c57f35 value, a FuncErrorX0bf8b5c665c57f35 error and _molten_ctx
 * bytes into one Wire message. Construction always ends in the four-argument constructor, which
 * registers ADAPTER with Message and keeps unknown fields. newBuilder copies ret, err, the context
 * and the unknown fields into a FuncResultWithRetErrDBuilder, the way to derive a changed copy
 * since every field here is final.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncResultWithRetErrDBuilder;
import codec.FuncResultWithRetErrDAdapter;

import okio.ByteString;

/**
 * Pairs FuncReturnX0bf8b5c665c57f35 with a FuncErrorX0bf8b5c665c57f35; the constructor does not check either, so both
 * may be null at once.
 */
public final class FuncResultWithRetErrD extends Message<FuncResultWithRetErrD, FuncResultWithRetErrDBuilder> {
    /**
     * Made once per class load and passed to Message by every instance;
     * FuncResultWithRetErrDAdapter owns the wire format.
     */
    public static final ProtoAdapter<FuncResultWithRetErrD> ADAPTER = new FuncResultWithRetErrDAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrD.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default context value; a null passed to a constructor is kept as null, not replaced.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncReturnX0bf8b5c665c57f35 ret;

    public final FuncErrorX0bf8b5c665c57f35 err;

    public final ByteString _molten_ctx;

    /**
     * Use this form when building a result in code; unknown fields start empty.
     */
    public FuncResultWithRetErrD(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    public FuncResultWithRetErrD(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Only class name and hex hash are printed, so field contents stay out of the text.
        return FuncResultWithRetErrD.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultWithRetErrDBuilder newBuilder() {
        FuncResultWithRetErrDBuilder builder = new FuncResultWithRetErrDBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // The builder field is named moltenCtx and receives the same ByteString reference.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
