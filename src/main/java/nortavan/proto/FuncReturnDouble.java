/*
 * Immutable Wire message holding a double result and the byte context _molten_ctx. ADAPTER encodes
 * it, the constructors store values as given, and newBuilder produces an editable copy with the
 * unknown fields kept.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncReturnDoubleBuilder;
import app.dorlador.wire.FuncReturnDoubleAdapter;

public final class FuncReturnDouble extends Message<FuncReturnDouble, FuncReturnDoubleBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<FuncReturnDouble> ADAPTER = new FuncReturnDoubleAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnDouble.class);

	/**
	 * The literal 0.0d is autoboxed into this Double constant. A negative zero or NaN passed to
	 * the constructor is stored unchanged.
	 */
	public static final Double DEFAULT_RET = 0.0d;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final Double ret;

	public final ByteString _molten_ctx;

	public FuncReturnDouble(Double ret, ByteString _molten_ctx) {
		this(ret, _molten_ctx, ByteString.EMPTY);
	}

	public FuncReturnDouble(Double ret, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ret = ret;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public FuncReturnDoubleBuilder newBuilder() {
		FuncReturnDoubleBuilder builder = new FuncReturnDoubleBuilder();
		builder.ret = ret;
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		// The output is the class name plus the hex hash code, for example
		// nortavan.proto.FuncReturnDouble@7f3a, and never the numeric result.
		return FuncReturnDouble.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
