/*
 * Holds one call outcome, a return value, an error and _molten_ctx bytes, as a Wire message. Both
 * constructors end in the four-argument form, which registers ADAPTER with Message and keeps
 * unknown fields. newBuilder copies ret, err, the context and those unknown fields into a
 * ReturnResultDirectBuilder, so a rebuilt message keeps data this class does not model.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultAdapter9;
import app.proto.codec.ReturnResultDirectBuilder;

import okio.ByteString;

/**
 * Pairs a FuncReturnX1fe3f9927914b260 with a FuncErrorXeced0ab617acf7e1; the constructor accepts both, either or neither.
 */
public final class FuncResultWithRetErr extends Message<FuncResultWithRetErr, ReturnResultDirectBuilder> {
    /**
     * Created once per class load; every instance passes it to Message, so FuncResultAdapter9 does
     * all encoding and decoding.
     */
    public static final ProtoAdapter<FuncResultWithRetErr> ADAPTER = new FuncResultAdapter9(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErr.class);

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncReturnX1fe3f9927914b260 ret;

    public final FuncErrorXeced0ab617acf7e1 err;

    public final ByteString _molten_ctx;

    /**
     * For results made in code rather than decoded: unknown fields start empty.
     */
    public FuncResultWithRetErr(FuncReturnX1fe3f9927914b260 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Stores ret and err exactly as given with no null checks, so a reader must test each for null
     * before use.
     */
    public FuncResultWithRetErr(FuncReturnX1fe3f9927914b260 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Shows only class name and hex hash, never ret, err or the context bytes.
        return FuncResultWithRetErr.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ReturnResultDirectBuilder newBuilder() {
        ReturnResultDirectBuilder builder = new ReturnResultDirectBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // The builder's field is named moltenCtx; the value is the same reference.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
