/*
 * Immutable Wire message that holds a Long ret, a _molten_ctx byte string and any unknown fields
 * from decoding. The static block builds ADAPTER and the defaults, and each constructor registers
 * ADAPTER with the Message base. newBuilder copies the three parts into
 * FuncReturnLongValueBuilder2 when a changed copy is needed.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongValueBuilder2;
import app.proto.codec.FuncReturnLongAdapter9;

import okio.ByteString;

public final class FuncReturnLongValue extends Message<FuncReturnLongValue, FuncReturnLongValueBuilder2> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnLongValue> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * May be null, because neither constructor replaces a missing value with DEFAULT_RET.
     */
    public final Long ret;
    public final ByteString _molten_ctx;

    public FuncReturnLongValue(Long ret, ByteString moltenCtx) {
        // A message built this way has ByteString.EMPTY as its unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Gives the class name, "@" and the hash in hex. Neither field value is included.
        return FuncReturnLongValue.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnLongValue(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnLongValueBuilder2 newBuilder() {
        FuncReturnLongValueBuilder2 builder = new FuncReturnLongValueBuilder2();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Without this call, unknown fields decoded from the wire would not reach the rebuilt
        // message.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Assigned once at class load. The adapter uses LENGTH_DELIMITED, like every Wire message
        // type.
        ADAPTER = new FuncReturnLongAdapter9(FieldEncoding.LENGTH_DELIMITED, FuncReturnLongValue.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
