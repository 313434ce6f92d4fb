/*
 * Immutable Wire message holding a file name, a sample count and a byte context. ADAPTER does the
 * length-delimited encoding, and newBuilder turns an instance back into a FuncParamsBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncParamsBuilder;
import app.dorlador.wire.FuncParamsAdapter;

public final class FuncParamsX08e9d23f80c13545 extends Message<FuncParamsX08e9d23f80c13545, FuncParamsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX08e9d23f80c13545> ADAPTER = new FuncParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX08e9d23f80c13545.class
    );

    public static final String DEFAULT_FILE = "";

    /**
     * Boxed Long default for samples_count; the field itself can still hold null, because the
     * constructor does not replace it.
     */
    public static final Long DEFAULT_SAMPLES_COUNT = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String file;

    public final Long samples_count;

    public final ByteString _molten_ctx;

    /**
     * Shorthand that passes ByteString.EMPTY as the unknown fields.
     */
    public FuncParamsX08e9d23f80c13545(String file, Long samples_count, ByteString _molten_ctx) {
        this(file, samples_count, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX08e9d23f80c13545(String file, Long samples_count, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file = file;
        this.samples_count = samples_count;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsBuilder newBuilder() {
        FuncParamsBuilder builder = new FuncParamsBuilder();
        builder.file = file;
        // Builder names are camelCase while message fields are snake_case, so a rename must touch
        // both sides.
        builder.samplesCount = samples_count;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hashCode, so file names and context bytes never
        // appear in the text.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
