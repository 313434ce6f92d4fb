/*
 * Immutable Wire protobuf message holding a Long result and a context byte string. ADAPTER encodes
 * it as a length-delimited message, and newBuilder returns a FuncReturnX39d07b3abb02c612Builder
 * filled from the current fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAdapter6;
import app.proto.codec.FuncReturnX39d07b3abb02c612Builder;

import okio.ByteString;

public final class FuncReturnLong5 extends Message<FuncReturnLong5, FuncReturnX39d07b3abb02c612Builder> {
    public static final ProtoAdapter<FuncReturnLong5> ADAPTER = new FuncReturnLongAdapter6(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnLong5.class
    );
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    /**
     * Empty default for _molten_ctx, exposed for code that reads or builds this message. The
     * constructors do not substitute it for null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    /**
     * Convenience constructor for new values: it records no unknown fields.
     */
    public FuncReturnLong5(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public FuncReturnLong5(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnX39d07b3abb02c612Builder newBuilder() {
        FuncReturnX39d07b3abb02c612Builder builder = new FuncReturnX39d07b3abb02c612Builder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // The hash code is formatted in hex after an @ sign, so the output carries no field
        // values.
        return FuncReturnLong5.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
