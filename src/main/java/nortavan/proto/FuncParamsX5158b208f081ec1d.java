/*
 * Immutable Wire message holding a PCM file name, an Opus file name, an input info record, a
 * config id and a byte context. EncodeParamsAdapter encodes it length-delimited, and newBuilder
 * copies all five fields plus the unknown fields into an EncoderParamsBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.EncoderParamsBuilder;
import app.dorlador.wire.EncodeParamsAdapter;

public final class FuncParamsX5158b208f081ec1d extends Message<FuncParamsX5158b208f081ec1d, EncoderParamsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX5158b208f081ec1d> ADAPTER = new EncodeParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX5158b208f081ec1d.class
    );

    public static final String DEFAULT_PCM_FILE = "";

    public static final String DEFAULT_OPUS_FILE = "";

    /**
     * Defaults for the three string fields; info has no default constant here.
     */
    public static final String DEFAULT_CONFIG_ID = "";

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String pcm_file;

    public final String opus_file;

    /**
     * Nested DorlaDorEncoderInputInfo message, stored by reference and possibly null.
     */
    public final DorlaDorEncoderInputInfo info;

    public final String config_id;

    public final ByteString _molten_ctx;

    /**
     * Five-argument form that adds ByteString.EMPTY as the unknown fields.
     */
    public FuncParamsX5158b208f081ec1d(String pcm_file, String opus_file, DorlaDorEncoderInputInfo info,
                                       String config_id, ByteString _molten_ctx) {
        this(pcm_file, opus_file, info, config_id, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX5158b208f081ec1d(String pcm_file, String opus_file,
                                       DorlaDorEncoderInputInfo info, String config_id,
                                       ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pcm_file = pcm_file;
        this.opus_file = opus_file;
        this.info = info;
        this.config_id = config_id;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public EncoderParamsBuilder newBuilder() {
        EncoderParamsBuilder builder = new EncoderParamsBuilder();
        // Builder field names mix snake_case and camelCase, so any rename must be matched exactly
        // on each side.
        builder.pcm_file = pcm_file;
        builder.opus_file = opus_file;
        builder.info = info;
        builder.configId = config_id;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Leaves out the file names, info and config id, printing only the class name and hex
        // hashCode.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
