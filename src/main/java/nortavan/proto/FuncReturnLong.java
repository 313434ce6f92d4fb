/*
 * Immutable Wire message carrying a long result and the byte context _molten_ctx. It is built
 * through either constructor, serialised by ADAPTER, and copied back into a FuncReturnLongBuilder
 * by newBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncReturnLongBuilder;
import app.dorlador.wire.FuncReturnLongAdapter;

public final class FuncReturnLong extends Message<FuncReturnLong, FuncReturnLongBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<FuncReturnLong> ADAPTER = new FuncReturnLongAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnLong.class);

	/**
	 * The field is a boxed Long, so an absent value can be null, which is separate from this zero
	 * default.
	 */
	public static final Long DEFAULT_RET = 0L;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final Long ret;

	public final ByteString _molten_ctx;

	public FuncReturnLong(Long ret, ByteString _molten_ctx) {
		this(ret, _molten_ctx, ByteString.EMPTY);
	}

	public FuncReturnLong(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ret = ret;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public FuncReturnLongBuilder newBuilder() {
		// Copies ret, the context and any unknown fields, so the builder starts from this
		// message's full state.
		FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
		builder.ret = ret;
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return FuncReturnLong.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
