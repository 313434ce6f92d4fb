/*
 * Immutable Wire protobuf message with a Long result and a context byte string, read and written
 * by ADAPTER. newBuilder copies it into a FuncReturnLongBuilderAlt to make modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongBuilderAlt;
import app.proto.codec.FuncReturnLongBytesAdapter;

import okio.ByteString;

public final class FuncReturnLongAlt extends Message<FuncReturnLongAlt, FuncReturnLongBuilderAlt> {
    public static final ProtoAdapter<FuncReturnLongAlt> ADAPTER = new FuncReturnLongBytesAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnLongAlt.class
    );
    /**
     * Zero default for ret. Because the constructors assign directly, a message made with null
     * keeps null here.
     */
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public FuncReturnLongAlt(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    /**
     * Full constructor; Message stores the unknownFields bytes and returns them from
     * unknownFields().
     */
    public FuncReturnLongAlt(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnLongBuilderAlt newBuilder() {
        FuncReturnLongBuilderAlt builder = new FuncReturnLongBuilderAlt();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Without this step the rebuilt copy would lose fields this type does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return FuncReturnLongAlt.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
