/*
 * Immutable Wire message holding a boxed Long length and a byte context. It is encoded through
 * LengthParamsAdapter and turned back into a LengthParamsBuilder by newBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.LengthParamsBuilder;
import app.dorlador.wire.LengthParamsAdapter;

public final class FuncParamsX372b5923c3b2f682 extends Message<FuncParamsX372b5923c3b2f682, LengthParamsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX372b5923c3b2f682> ADAPTER = new LengthParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX372b5923c3b2f682.class
    );

    /**
     * Default of zero for len; the field is a boxed Long, and the constructor stores null
     * unchanged.
     */
    public static final Long DEFAULT_LEN = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final Long len;

    public final ByteString _molten_ctx;

    /**
     * Supplies ByteString.EMPTY as the unknown fields, so callers give only len and the context.
     */
    public FuncParamsX372b5923c3b2f682(Long len, ByteString _molten_ctx) {
        this(len, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX372b5923c3b2f682(Long len, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.len = len;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public LengthParamsBuilder newBuilder() {
        LengthParamsBuilder builder = new LengthParamsBuilder();
        // The builder receives the same object references, but because the message fields are
        // final, later builder changes never alter this message.
        builder.len = len;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
