/*
 * Immutable Wire message pairing an Opus file name with a WAV file name and a byte context. It is
 * encoded by the static OpusWavParamsAdapter and can be turned into a FuncParamsFilesBuilder
 * through newBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncParamsFilesBuilder;
import app.dorlador.wire.OpusWavParamsAdapter;

public final class FuncParamsX17154e3229a0d50a extends Message<FuncParamsX17154e3229a0d50a, FuncParamsFilesBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX17154e3229a0d50a> ADAPTER = new OpusWavParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX17154e3229a0d50a.class
    );

    public static final String DEFAULT_OPUS_FILE = "";

    /**
     * Defaults for both name fields; the constructor does not apply them, so a null argument stays
     * null.
     */
    public static final String DEFAULT_WAV_FILE = "";

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String opus_file;

    public final String wav_file;

    public final ByteString _molten_ctx;

    /**
     * Delegates with ByteString.EMPTY, so messages built here carry no unknown fields.
     */
    public FuncParamsX17154e3229a0d50a(String opus_file, String wav_file, ByteString _molten_ctx) {
        this(opus_file, wav_file, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX17154e3229a0d50a(String opus_file, String wav_file, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.opus_file = opus_file;
        this.wav_file = wav_file;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsFilesBuilder newBuilder() {
        // Each message field maps to a camelCase builder field; unknown fields are added last so
        // the builder can rebuild an equivalent message.
        FuncParamsFilesBuilder builder = new FuncParamsFilesBuilder();
        builder.opusFile = opus_file;
        builder.wavFile = wav_file;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
