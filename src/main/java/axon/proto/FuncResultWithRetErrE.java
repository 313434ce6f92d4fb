/*
 * Represents one call outcome as a Wire message: a FuncReturnX0bf8b5c665c57f35 value, a
 * FuncErrorXeced0ab617acf7e1 error and _molten_ctx bytes. The short constructor adds empty unknown
 * fields and delegates to the long one, which registers ADAPTER with Message. newBuilder copies
 * every field, unknown fields included, into a FuncResultWithRetErrEBuilder, the only way to
 * derive a modified copy of this immutable message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncResultWithRetErrEBuilder;
import codec.FuncResultWithRetErrEAdapter;

import okio.ByteString;

/**
 * Pairs FuncReturnX0bf8b5c665c57f35 with a FuncErrorXeced0ab617acf7e1; nothing enforces that only one of them is set.
 */
public final class FuncResultWithRetErrE extends Message<FuncResultWithRetErrE, FuncResultWithRetErrEBuilder> {
    /**
     * Shared by all instances; FuncResultWithRetErrEAdapter performs encoding and decoding.
     */
    public static final ProtoAdapter<FuncResultWithRetErrE> ADAPTER = new FuncResultWithRetErrEAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrE.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; neither constructor applies it.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncReturnX0bf8b5c665c57f35 ret;

    public final FuncErrorXeced0ab617acf7e1 err;

    public final ByteString _molten_ctx;

    public FuncResultWithRetErrE(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Values are stored unchecked, so null ret, err or context stays null.
     */
    public FuncResultWithRetErrE(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints e.g. axon.proto.FuncResultWithRetErrE@7852e922, class name and hash only, without
        // field values.
        return FuncResultWithRetErrE.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultWithRetErrEBuilder newBuilder() {
        FuncResultWithRetErrEBuilder builder = new FuncResultWithRetErrEBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // This builder's context field is named ctx; the same reference is copied.
        builder.ctx = this._molten_ctx;
        // Carrying unknown fields over means a round trip through the builder keeps tags this
        // class does not declare.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
