/*
 * Immutable Wire message returning raw bytes in ret alongside the byte context _molten_ctx. It has
 * the same two ByteString fields as BytesReturn, but its own adapter and builder types; build it
 * directly or copy it through newBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncReturnBytesBuilder;
import app.dorlador.wire.FuncReturnBytesAdapter;

public final class FuncReturnBytes extends Message<FuncReturnBytes, FuncReturnBytesBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<FuncReturnBytes> ADAPTER = new FuncReturnBytesAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnBytes.class);

	public static final ByteString DEFAULT_RET = ByteString.EMPTY;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final ByteString ret;

	public final ByteString _molten_ctx;

	/**
	 * Shortcut for messages built in code: the unknown fields default to ByteString.EMPTY.
	 */
	public FuncReturnBytes(ByteString ret, ByteString _molten_ctx) {
		this(ret, _molten_ctx, ByteString.EMPTY);
	}

	public FuncReturnBytes(ByteString ret, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ret = ret;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public FuncReturnBytesBuilder newBuilder() {
		FuncReturnBytesBuilder builder = new FuncReturnBytesBuilder();
		builder.ret = ret;
		// The builder field is moltenCtx and receives the context by reference; because ByteString
		// is immutable, sharing it between message and builder is harmless.
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return FuncReturnBytes.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
