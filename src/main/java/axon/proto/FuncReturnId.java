/*
 * Immutable Wire protobuf message holding a Long result and a context byte string, with ADAPTER as
 * its codec and FuncReturnIdBuilder as its mutable counterpart.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnIdAdapter;
import app.proto.codec.FuncReturnIdBuilder;

import okio.ByteString;

public final class FuncReturnId extends Message<FuncReturnId, FuncReturnIdBuilder> {
    public static final ProtoAdapter<FuncReturnId> ADAPTER = new FuncReturnIdAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnId.class
    );
    public static final Long DEFAULT_RET = Long.valueOf(0L);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final Long ret;

    public final ByteString _molten_ctx;

    public FuncReturnId(Long ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    /**
     * Passes ADAPTER and the unknown-field bytes to Message, which keeps them so that re-encoding
     * does not drop fields this type does not declare.
     */
    public FuncReturnId(Long ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnIdBuilder newBuilder() {
        FuncReturnIdBuilder builder = new FuncReturnIdBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Carries unknown fields into the builder so a rebuilt copy keeps them too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return FuncReturnId.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
