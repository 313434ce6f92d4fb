/*
 * Wraps one call result as an immutable Wire message: a Long ret plus a _molten_ctx byte string,
 * and any unknown fields kept for re-encoding. ADAPTER is set once in the static block and does
 * all encoding and decoding. newBuilder copies every field out so that an edited copy can be made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CountReturnBuilder;
import app.proto.codec.FuncReturnLongAdapter8;

import okio.ByteString;

public final class CountReturn extends Message<CountReturn, CountReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<CountReturn> ADAPTER;
    public static final Long DEFAULT_RET;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final Long ret;
    public final ByteString _molten_ctx;

    public CountReturn(Long ret, ByteString moltenCtx) {
        // ByteString.EMPTY means the message starts with no unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code, never the field values.
        return CountReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public CountReturn(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public CountReturnBuilder newBuilder() {
        CountReturnBuilder builder = new CountReturnBuilder();
        // Here the builder names the ret value count.
        builder.count = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Carrying the unknown fields over keeps data this class does not model when a copy is
        // rebuilt.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // LENGTH_DELIMITED is the encoding Wire uses for every message type.
        ADAPTER = new FuncReturnLongAdapter8(FieldEncoding.LENGTH_DELIMITED, CountReturn.class);
        DEFAULT_RET = 0L;
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
