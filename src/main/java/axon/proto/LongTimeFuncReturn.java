/*
 * Immutable Wire message that holds a Long ret, a _molten_ctx byte string and any unknown fields.
 * ADAPTER, created in the static initializer together with the defaults, serializes it, and each
 * constructor passes ADAPTER to Message. A changed copy comes from newBuilder, which fills
 * LongTimeFuncReturnBuilder with all three parts.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongTimeFuncReturnBuilder;
import app.proto.codec.FuncReturnBytesAdapter;

import okio.ByteString;

public final class LongTimeFuncReturn extends Message<LongTimeFuncReturn, LongTimeFuncReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LongTimeFuncReturn> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Nullable box. A missing value stays null and is not replaced by DEFAULT_RET.
     */
    public final Long ret;
    public final ByteString _molten_ctx;

    public LongTimeFuncReturn(Long ret, ByteString moltenCtx) {
        // Delegates with ByteString.EMPTY, so no unknown fields are attached.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The result shows the class name and hex hash code, never ret.
        return LongTimeFuncReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public LongTimeFuncReturn(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public LongTimeFuncReturnBuilder newBuilder() {
        LongTimeFuncReturnBuilder builder = new LongTimeFuncReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Transfers unknown fields so that data outside this class's two fields survives a
        // rebuild.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Built once at class load with LENGTH_DELIMITED, the encoding Wire uses for messages. The
        // defaults follow.
        ADAPTER = new FuncReturnBytesAdapter(FieldEncoding.LENGTH_DELIMITED, LongTimeFuncReturn.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
