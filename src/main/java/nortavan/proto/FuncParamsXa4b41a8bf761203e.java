/*
 * Immutable Wire message holding raw PCM bytes and a byte context. PcmDataAdapter encodes it
 * length-delimited, and newBuilder hands both fields and the unknown fields to a PcmDataBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.PcmDataBuilder;
import app.dorlador.wire.PcmDataAdapter;

public final class FuncParamsXa4b41a8bf761203e extends Message<FuncParamsXa4b41a8bf761203e, PcmDataBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXa4b41a8bf761203e> ADAPTER = new PcmDataAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsXa4b41a8bf761203e.class
    );

    public static final ByteString DEFAULT_PCM_DATA = ByteString.EMPTY;

    /**
     * Aliases the same EMPTY object as DEFAULT_PCM_DATA.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_PCM_DATA;

    public final ByteString pcm_data;

    public final ByteString _molten_ctx;

    /**
     * Convenience constructor passing ByteString.EMPTY for the unknown fields.
     */
    public FuncParamsXa4b41a8bf761203e(ByteString pcm_data, ByteString _molten_ctx) {
        this(pcm_data, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsXa4b41a8bf761203e(ByteString pcm_data, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pcm_data = pcm_data;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public PcmDataBuilder newBuilder() {
        PcmDataBuilder builder = new PcmDataBuilder();
        builder.pcmData = pcm_data;
        // The context goes into the builder's ctx field, as in the ByteData message, not into
        // moltenCtx.
        builder.ctx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and hex hashCode, keeping the PCM bytes out of the string.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
