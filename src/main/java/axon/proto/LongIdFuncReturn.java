/*
 * Immutable Wire protobuf message holding a Long result and a context byte string. ADAPTER handles
 * its wire format, and newBuilder copies it into a LongIdFuncReturnBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongIdFuncReturnBuilder;
import app.proto.codec.ReturnLongAdapter;

import okio.ByteString;

public final class LongIdFuncReturn extends Message<LongIdFuncReturn, LongIdFuncReturnBuilder> {
    public static final ProtoAdapter<LongIdFuncReturn> ADAPTER = new ReturnLongAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            LongIdFuncReturn.class
    );
    /**
     * Default of zero for ret, separate from the stored value: passing null to a constructor
     * leaves ret null.
     */
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public LongIdFuncReturn(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public LongIdFuncReturn(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public LongIdFuncReturnBuilder newBuilder() {
        LongIdFuncReturnBuilder builder = new LongIdFuncReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Copies unknown fields so a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Identity-style text only; ret and the context are left out.
        return LongIdFuncReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
