/*
 * Immutable Wire protobuf message with a Long result and a context byte string. newBuilder and the
 * constructors convert between it and FuncReturnIdBuilder2, and ADAPTER reads and writes it.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnIdBuilder2;
import app.proto.codec.FuncReturnInt64Adapter7;

import okio.ByteString;

public final class FuncReturnId2 extends Message<FuncReturnId2, FuncReturnIdBuilder2> {
    public static final ProtoAdapter<FuncReturnId2> ADAPTER = new FuncReturnInt64Adapter7(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnId2.class
    );
    /**
     * Zero default for ret. The constructors do not apply it and store a null Long as given.
     */
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public FuncReturnId2(Long ret, ByteString ctx) {
        this(ret, ctx, ByteString.EMPTY);
    }

    public FuncReturnId2(Long ret, ByteString ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = ctx;
    }

    @Override
    public FuncReturnIdBuilder2 newBuilder() {
        FuncReturnIdBuilder2 builder = new FuncReturnIdBuilder2();
        builder.ret = this.ret;
        // The builder names the context field ctx rather than _molten_ctx.
        builder.ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Output shows identity only, never the result or the context.
        return FuncReturnId2.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
