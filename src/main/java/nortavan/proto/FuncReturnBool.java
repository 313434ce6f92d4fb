/*
 * Immutable Wire message carrying a boolean result together with an opaque byte context,
 * _molten_ctx. ADAPTER handles the wire form, and newBuilder copies both fields and the unknown
 * fields into a FuncReturnBoolBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncReturnBoolBuilder;
import app.dorlador.wire.FuncReturnBoolAdapter;

public final class FuncReturnBool extends Message<FuncReturnBool, FuncReturnBoolBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<FuncReturnBool> ADAPTER = new FuncReturnBoolAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnBool.class);

	/**
	 * This is the proto3 zero value. Because ret is a boxed Boolean, the constructors can also
	 * store null, which is distinct from this default.
	 */
	public static final Boolean DEFAULT_RET = Boolean.FALSE;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final Boolean ret;

	public final ByteString _molten_ctx;

	public FuncReturnBool(Boolean ret, ByteString _molten_ctx) {
		this(ret, _molten_ctx, ByteString.EMPTY);
	}

	/**
	 * unknownFields keeps bytes the adapter read but could not map to ret or _molten_ctx, so that
	 * re-encoding can write them back.
	 */
	public FuncReturnBool(Boolean ret, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ret = ret;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public FuncReturnBoolBuilder newBuilder() {
		FuncReturnBoolBuilder builder = new FuncReturnBoolBuilder();
		builder.ret = ret;
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return FuncReturnBool.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
