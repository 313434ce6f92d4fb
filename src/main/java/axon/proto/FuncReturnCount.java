/*
 * Immutable Wire message holding a Long ret and a _molten_ctx byte string, with the unknown fields
 * kept alongside. The static block sets ADAPTER and the defaults, 0 for ret and empty for the
 * context. Every instance passes ADAPTER to the base class. newBuilder copies the state into
 * FuncReturnCountBuilder2 for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnCountBuilder2;
import app.proto.codec.FuncReturnTimestampAdapter;

import okio.ByteString;

public final class FuncReturnCount extends Message<FuncReturnCount, FuncReturnCountBuilder2> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnCount> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * The value is boxed and is not checked here, so it may be null rather than DEFAULT_RET.
     */
    public final Long ret;
    public final ByteString _molten_ctx;

    public FuncReturnCount(Long ret, ByteString moltenCtx) {
        // This convenience constructor adds no unknown fields, because it passes ByteString.EMPTY.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The representation covers only the class name and hash code.
        return FuncReturnCount.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnCount(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnCountBuilder2 newBuilder() {
        FuncReturnCountBuilder2 builder = new FuncReturnCountBuilder2();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Keeps the unknown fields, so re-encoding the rebuilt message does not drop them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // The adapter is created with this class and the LENGTH_DELIMITED encoding that Wire uses
        // for messages.
        ADAPTER = new FuncReturnTimestampAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnCount.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
