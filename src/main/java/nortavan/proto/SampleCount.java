/*
 * Immutable Wire message holding a sample count together with the byte context _molten_ctx. It is
 * constructed directly, encoded through ADAPTER, and turned back into a SampleCountBuilder by
 * newBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.SampleCountBuilder;
import protowire.SampleCountAdapter;

public final class SampleCount extends Message<SampleCount, SampleCountBuilder> {
	private static final long serialVersionUID = 0L;

	/**
	 * This adapter class comes from the protowire package, unlike the app.dorlador.wire adapters
	 * used by the other messages here.
	 */
	public static final ProtoAdapter<SampleCount> ADAPTER = new SampleCountAdapter(FieldEncoding.LENGTH_DELIMITED, SampleCount.class);

	public static final Long DEFAULT_SAMPLE_COUNT = 0L;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final Long sample_count;

	public final ByteString _molten_ctx;

	public SampleCount(Long sample_count, ByteString _molten_ctx) {
		this(sample_count, _molten_ctx, ByteString.EMPTY);
	}

	/**
	 * A null, zero or negative count is stored unchanged, because nothing here checks the range.
	 */
	public SampleCount(Long sample_count, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.sample_count = sample_count;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public SampleCountBuilder newBuilder() {
		SampleCountBuilder builder = new SampleCountBuilder();
		builder.sampleCount = sample_count;
		// This builder also names the context ctx.
		builder.ctx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return SampleCount.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
