/*
 * Immutable Wire message bundling PCM bytes with a nested DorlaDorEncoderInputInfo, a config id
 * and the byte context. The constructors take these values in that order, ADAPTER handles
 * encoding, and newBuilder copies every field into a PcmInfoBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.PcmInfoBuilder;
import app.dorlador.wire.PcmInfoAdapter;

public final class PcmInfo extends Message<PcmInfo, PcmInfoBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<PcmInfo> ADAPTER = new PcmInfoAdapter(FieldEncoding.LENGTH_DELIMITED, PcmInfo.class);

	public static final ByteString DEFAULT_PCM_DATA = ByteString.EMPTY;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public static final String DEFAULT_CONFIG_ID = "";

	/**
	 * The payload is an immutable ByteString, so a PcmInfo can be shared without copying its
	 * bytes.
	 */
	public final ByteString pcm_data;

	public final DorlaDorEncoderInputInfo info;

	public final ByteString _molten_ctx;

	public final String config_id;

	public PcmInfo(ByteString pcm_data, DorlaDorEncoderInputInfo info, String config_id, ByteString _molten_ctx) {
		this(pcm_data, info, config_id, _molten_ctx, ByteString.EMPTY);
	}

	/**
	 * Fields are stored without checks, so an empty payload or a null info is kept as given.
	 */
	public PcmInfo(ByteString pcm_data, DorlaDorEncoderInputInfo info, String config_id, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.pcm_data = pcm_data;
		this.info = info;
		this.config_id = config_id;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public PcmInfoBuilder newBuilder() {
		PcmInfoBuilder builder = new PcmInfoBuilder();
		builder.pcmData = pcm_data;
		builder.info = info;
		builder.configId = config_id;
		// Here the builder's context field is ctx, as it is in PageParams and SampleCount.
		builder.ctx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return PcmInfo.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
