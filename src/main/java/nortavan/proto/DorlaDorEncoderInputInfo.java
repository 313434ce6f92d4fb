/*
 * Immutable Wire message describing encoder input as a rate and a channel count. PageParams and
 * PcmInfo embed it as their info field, ADAPTER serialises it, and newBuilder returns an editable
 * copy.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.EncoderInputInfoBuilder;
import app.dorlador.wire.InputInfoAdapter;

public final class DorlaDorEncoderInputInfo extends Message<DorlaDorEncoderInputInfo, EncoderInputInfoBuilder> {
	private static final long serialVersionUID = 0L;

	/**
	 * Length-delimited encoding is the protobuf form a message takes when it is nested as a field,
	 * as it is inside PageParams and PcmInfo.
	 */
	public static final ProtoAdapter<DorlaDorEncoderInputInfo> ADAPTER = new InputInfoAdapter(FieldEncoding.LENGTH_DELIMITED, DorlaDorEncoderInputInfo.class);

	public static final Long DEFAULT_RATE = 0L;

	public static final Long DEFAULT_CHANNELS = 0L;

	public final Long rate;

	public final Long channels;

	public DorlaDorEncoderInputInfo(Long rate, Long channels) {
		this(rate, channels, ByteString.EMPTY);
	}

	/**
	 * Values are stored without checks, so a zero or null rate or channel count passes through
	 * unchanged.
	 */
	public DorlaDorEncoderInputInfo(Long rate, Long channels, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.rate = rate;
		this.channels = channels;
	}

	@Override
	public EncoderInputInfoBuilder newBuilder() {
		EncoderInputInfoBuilder builder = new EncoderInputInfoBuilder();
		builder.rate = rate;
		builder.channels = channels;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return DorlaDorEncoderInputInfo.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
