/*
 * Immutable Wire message wrapping raw Opus bytes plus a byte context. The static ADAPTER encodes
 * it as a length-delimited value, and newBuilder copies every field, unknown ones included, into a
 * FuncParamsOpusBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncParamsOpusBuilder;
import app.dorlador.wire.FuncParamsOpusAdapter;

public final class FuncParamsX0c021fdd7c0fb37f extends Message<FuncParamsX0c021fdd7c0fb37f, FuncParamsOpusBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX0c021fdd7c0fb37f> ADAPTER = new FuncParamsOpusAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX0c021fdd7c0fb37f.class
    );

    public static final ByteString DEFAULT_OPUS_DATA = ByteString.EMPTY;

    /**
     * Points at the same EMPTY instance as DEFAULT_OPUS_DATA, so both defaults are the same
     * reference.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_OPUS_DATA;

    public final ByteString opus_data;

    public final ByteString _molten_ctx;

    /**
     * Starts with no unknown fields; both byte strings are kept as the given references.
     */
    public FuncParamsX0c021fdd7c0fb37f(ByteString opus_data, ByteString _molten_ctx) {
        this(opus_data, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX0c021fdd7c0fb37f(ByteString opus_data, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.opus_data = opus_data;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsOpusBuilder newBuilder() {
        FuncParamsOpusBuilder builder = new FuncParamsOpusBuilder();
        builder.opusData = opus_data;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Leaves out the Opus payload and the context, printing just the class name and hex
        // hashCode.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
