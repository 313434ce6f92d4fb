/*
 * Wraps a boxed Long return value and _molten_ctx bytes in a Wire message. The short constructor
 * adds empty unknown fields and delegates to the long one, which gives ADAPTER to Message.
 * newBuilder copies ret, the context and unknown fields into a FuncReturnLongBuilder so a changed
 * copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncReturnLongBuilder;
import app.proto.codec.FuncReturnLongAdapter4;

import okio.ByteString;

public final class FuncReturnLong extends Message<FuncReturnLong, FuncReturnLongBuilder> {
    /**
     * Created once per class load; FuncReturnLongAdapter4 encodes and decodes every instance.
     */
    public static final ProtoAdapter<FuncReturnLong> ADAPTER = new FuncReturnLongAdapter4(FieldEncoding.LENGTH_DELIMITED, FuncReturnLong.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for ret; the constructors do not apply it, so ret may hold null, which is distinct
     * from 0.
     */
    public static final Long DEFAULT_RET = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * Boxed, so callers must check for null before unboxing, or unboxing throws
     * NullPointerException.
     */
    public final Long ret;

    public final ByteString _molten_ctx;

    public FuncReturnLong(Long ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Stores ret and context exactly as given.
     */
    public FuncReturnLong(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash, not the number itself.
        return FuncReturnLong.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncReturnLongBuilder newBuilder() {
        FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
        builder.ret = this.ret;
        // The builder calls this field moltenCtx.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
