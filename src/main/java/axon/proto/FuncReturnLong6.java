/*
 * Immutable Wire protobuf message with a Long result and a context byte string. It is encoded and
 * decoded through ADAPTER and copied into a FuncReturnLongBuilder6 when changes are needed.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnInt64Adapter6;
import app.proto.codec.FuncReturnLongBuilder6;

import okio.ByteString;

public final class FuncReturnLong6 extends Message<FuncReturnLong6, FuncReturnLongBuilder6> {
    /**
     * One adapter per class, created at class initialization and shared by all instances through
     * the Message constructor.
     */
    public static final ProtoAdapter<FuncReturnLong6> ADAPTER = new FuncReturnInt64Adapter6(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnLong6.class
    );
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * Fixed id for Java serialization, which Message supports.
     */
    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public FuncReturnLong6(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public FuncReturnLong6(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnLongBuilder6 newBuilder() {
        FuncReturnLongBuilder6 builder = new FuncReturnLongBuilder6();
        // The builder receives the same Long and ByteString references; both types are immutable,
        // so sharing them is harmless.
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return FuncReturnLong6.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
