/*
 * Immutable Wire message carrying an opaque byte payload and a byte context. ByteDataAdapter
 * encodes it length-delimited, and newBuilder copies it into a ByteDataBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.ByteDataBuilder;
import app.dorlador.wire.ByteDataAdapter;

public final class FuncParamsX7ddd81440b9c908f extends Message<FuncParamsX7ddd81440b9c908f, ByteDataBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX7ddd81440b9c908f> ADAPTER = new ByteDataAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX7ddd81440b9c908f.class
    );

    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    /**
     * Same EMPTY instance as DEFAULT_DATA, so the two defaults are identical references.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_DATA;

    public final ByteString data;

    public final ByteString _molten_ctx;

    /**
     * Adds empty unknown fields; both byte strings are stored as the given references.
     */
    public FuncParamsX7ddd81440b9c908f(ByteString data, ByteString _molten_ctx) {
        this(data, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX7ddd81440b9c908f(ByteString data, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data = data;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ByteDataBuilder newBuilder() {
        ByteDataBuilder builder = new ByteDataBuilder();
        builder.data = data;
        // This builder names the context field ctx rather than moltenCtx, unlike most of the
        // sibling builders.
        builder.ctx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Payload bytes are not printed, only the class name and hex hashCode.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
