/*
 * Immutable Wire protobuf message with a Long result and a context byte string. ADAPTER reads and
 * writes it. newBuilder returns a FuncReturnX355c780e7184450cBuilder holding the same values plus
 * any unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAdapter2;
import app.proto.codec.FuncReturnX355c780e7184450cBuilder;

import okio.ByteString;

public final class LongValueFuncReturn extends Message<LongValueFuncReturn, FuncReturnX355c780e7184450cBuilder> {
    public static final ProtoAdapter<LongValueFuncReturn> ADAPTER = new FuncReturnLongAdapter2(
            FieldEncoding.LENGTH_DELIMITED,
            LongValueFuncReturn.class
    );
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * Fixed id for Java serialization of the message.
     */
    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public LongValueFuncReturn(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    /**
     * Message stores ADAPTER and the unknown bytes. ret and _molten_ctx are assigned unchecked, so
     * nulls are kept.
     */
    public LongValueFuncReturn(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnX355c780e7184450cBuilder newBuilder() {
        FuncReturnX355c780e7184450cBuilder builder = new FuncReturnX355c780e7184450cBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Hash code in hex after the class name; field values stay out.
        return LongValueFuncReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
