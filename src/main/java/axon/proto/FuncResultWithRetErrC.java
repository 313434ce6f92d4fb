/*
 * Carries a FuncReturnDisconnectChannel return value, a FuncErrorX0bf8b5c665c57f35 error and
 * _molten_ctx bytes as a Wire message. The three-argument constructor fills in empty unknown
 * fields before delegating to the four-argument one, which gives ADAPTER to Message. newBuilder
 * turns the instance back into a ResultWithErrorBuilder, copying each field and the unknown fields
 * so a rebuild drops nothing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResultWithErrorBuilder;
import app.proto.codec.ResultAdapter3;

import okio.ByteString;

/**
 * The error here is a FuncErrorX0bf8b5c665c57f35 rather than a FuncError, so this is not interchangeable with
 * the FuncError-based results.
 */
public final class FuncResultWithRetErrC extends Message<FuncResultWithRetErrC, ResultWithErrorBuilder> {
    /**
     * One adapter per class, made at load time; ResultAdapter3 encodes and decodes every instance.
     */
    public static final ProtoAdapter<FuncResultWithRetErrC> ADAPTER = new ResultAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrC.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; the constructors never substitute it for null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncReturnDisconnectChannel ret;

    public final FuncErrorX0bf8b5c665c57f35 err;

    public final ByteString _molten_ctx;

    public FuncResultWithRetErrC(FuncReturnDisconnectChannel ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, with no check that only one of ret and err is set.
     */
    public FuncResultWithRetErrC(FuncReturnDisconnectChannel ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash only, so neither ret nor err appears in the output.
        return FuncResultWithRetErrC.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ResultWithErrorBuilder newBuilder() {
        ResultWithErrorBuilder builder = new ResultWithErrorBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // ResultWithErrorBuilder is the only builder in these files whose field keeps the name
        // _molten_ctx.
        builder._molten_ctx = this._molten_ctx;
        // Copying unknown fields lets a message rebuilt from this builder keep tags that this
        // class has no field for.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
