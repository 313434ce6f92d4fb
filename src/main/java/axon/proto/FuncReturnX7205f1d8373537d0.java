/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding. The static block sets up ADAPTER and the defaults. newBuilder copies
 * the state into a FuncReturnX7205f1d8373537d0Builder for an edited copy. toString prints only the
 * class name and a hex hash.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnX7205f1d8373537d0Builder;
import app.proto.codec.FuncReturnLongAltAdapter;

import okio.ByteString;

public final class FuncReturnX7205f1d8373537d0 extends Message<FuncReturnX7205f1d8373537d0, FuncReturnX7205f1d8373537d0Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnX7205f1d8373537d0> ADAPTER;
    /**
     * The constructors never read these defaults, so null arguments are stored as null.
     */
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final Long ret;
    public final ByteString _molten_ctx;

    /**
     * Passes ByteString.EMPTY for the unknown fields, so only ret and the context bytes are
     * carried.
     */
    public FuncReturnX7205f1d8373537d0(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return FuncReturnX7205f1d8373537d0.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnX7205f1d8373537d0(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnX7205f1d8373537d0Builder newBuilder() {
        FuncReturnX7205f1d8373537d0Builder builder = new FuncReturnX7205f1d8373537d0Builder();
        builder.ret = this.ret;
        // The builder's field is moltenCtx, which receives _molten_ctx.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // The block runs once during class initialisation, before outside code can construct an
        // instance, so super(ADAPTER) in the constructor receives the adapter and not null.
        ADAPTER = new FuncReturnLongAltAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX7205f1d8373537d0.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
