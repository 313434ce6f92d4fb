/*
 * Wire message that holds a Long ret and a _molten_ctx byte string, with unknown fields kept
 * alongside. The static block assigns ADAPTER, a DEFAULT_RET of 0 and an empty context default.
 * Instances cannot be changed, so newBuilder hands the state to a LongValueFuncReturnBuilder for
 * edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongValueFuncReturnBuilder;
import app.proto.codec.Int64ReturnAdapter2;

import okio.ByteString;

public final class Int64Return extends Message<Int64Return, LongValueFuncReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<Int64Return> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Boxed Long. It may be null, because constructors do not apply DEFAULT_RET.
     */
    public final Long ret;
    public final ByteString _molten_ctx;

    public Int64Return(Long ret, ByteString moltenCtx) {
        // Passes ByteString.EMPTY as the unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints the class name and hash code only, and leaves out ret and the context.
        return Int64Return.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public Int64Return(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public LongValueFuncReturnBuilder newBuilder() {
        LongValueFuncReturnBuilder builder = new LongValueFuncReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Copies the unknown fields so that a rebuilt message re-encodes them instead of losing
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Uses LENGTH_DELIMITED, the encoding Wire uses for any message type, and runs once at
        // class load.
        ADAPTER = new Int64ReturnAdapter2(FieldEncoding.LENGTH_DELIMITED, Int64Return.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
