/*
 * Immutable Wire message grouping a nested DorlaDorEncoderInputInfo, a Long named max_ms_per_page,
 * two strings and the byte context. Callers pass these values in constructor order, which differs
 * from the order the fields are declared in, and newBuilder maps each one onto its builder field.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.PageParamsBuilder;
import app.dorlador.wire.PageParamsAdapter;

public final class PageParams extends Message<PageParams, PageParamsBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<PageParams> ADAPTER = new PageParamsAdapter(FieldEncoding.LENGTH_DELIMITED, PageParams.class);

	public static final Long DEFAULT_MAX_MS_PER_PAGE = 0L;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public static final String DEFAULT_ENCODED_PATH = "";

	public static final String DEFAULT_CONFIG_ID = "";

	/**
	 * The nested message is held by reference, and null is stored as given.
	 */
	public final DorlaDorEncoderInputInfo info;

	public final Long max_ms_per_page;

	public final ByteString _molten_ctx;

	public final String encoded_path;

	public final String config_id;

	/**
	 * The parameter order is info, max_ms_per_page, encoded_path, config_id, _molten_ctx, so the
	 * context comes last even though it is declared third. Swapping the two String arguments still
	 * compiles but silently mixes them up.
	 */
	public PageParams(DorlaDorEncoderInputInfo info, Long max_ms_per_page, String encoded_path, String config_id, ByteString _molten_ctx) {
		this(info, max_ms_per_page, encoded_path, config_id, _molten_ctx, ByteString.EMPTY);
	}

	public PageParams(DorlaDorEncoderInputInfo info, Long max_ms_per_page, String encoded_path, String config_id, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.info = info;
		this.max_ms_per_page = max_ms_per_page;
		this.encoded_path = encoded_path;
		this.config_id = config_id;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public PageParamsBuilder newBuilder() {
		PageParamsBuilder builder = new PageParamsBuilder();
		builder.info = info;
		builder.maxMsPerPage = max_ms_per_page;
		builder.encodedPath = encoded_path;
		builder.configId = config_id;
		// Unlike the FuncReturn types, this builder names the context ctx, not moltenCtx.
		builder.ctx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return PageParams.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
