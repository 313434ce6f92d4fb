/*
 * Wire message for a call that yields a Long, carried with a _molten_ctx byte string. ADAPTER,
 * assigned in the static block, encodes and decodes it. The fields are final, so any change goes
 * through newBuilder and FuncReturnLongAltBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAltBuilder;
import app.proto.codec.FuncReturnInt64Adapter2;

import okio.ByteString;

public final class FuncReturnInt64 extends Message<FuncReturnInt64, FuncReturnLongAltBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnInt64> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Boxed, so null is possible. The constructors store whatever they are given without
     * substituting DEFAULT_RET.
     */
    public final Long ret;
    public final ByteString _molten_ctx;

    public FuncReturnInt64(Long ret, ByteString moltenCtx) {
        // The three-argument constructor receives ByteString.EMPTY, which means no unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Leaves out the values of ret and _molten_ctx, and shows only the class name and hex
        // hash.
        return FuncReturnInt64.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnInt64(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnLongAltBuilder newBuilder() {
        FuncReturnLongAltBuilder builder = new FuncReturnLongAltBuilder();
        builder.ret = this.ret;
        // In FuncReturnLongAltBuilder the context field is called ctx.
        builder.ctx = this._molten_ctx;
        // Hands over the unknown fields so that they are written again if a new message is built.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // DEFAULT_RET of 0 and an empty DEFAULT__MOLTEN_CTX are set here next to the adapter.
        ADAPTER = new FuncReturnInt64Adapter2(FieldEncoding.LENGTH_DELIMITED, FuncReturnInt64.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
