/*
 * Immutable Wire message pairing a byte result, ret, with an opaque byte context, _molten_ctx. The
 * shared ADAPTER handles its wire form, and newBuilder copies the fields back out so that a
 * changed copy can be made.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.BytesReturnBuilder;
import app.dorlador.wire.BytesReturnAdapter;

public final class BytesReturn extends Message<BytesReturn, BytesReturnBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<BytesReturn> ADAPTER = new BytesReturnAdapter(FieldEncoding.LENGTH_DELIMITED, BytesReturn.class);

	public static final ByteString DEFAULT_RET = ByteString.EMPTY;

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final ByteString ret;

	public final ByteString _molten_ctx;

	public BytesReturn(ByteString ret, ByteString _molten_ctx) {
		// Messages built in code start with no unknown fields. Only the three-argument form
		// carries bytes that the adapter read but could not map to a field.
		this(ret, _molten_ctx, ByteString.EMPTY);
	}

	public BytesReturn(ByteString ret, ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.ret = ret;
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public BytesReturnBuilder newBuilder() {
		BytesReturnBuilder builder = new BytesReturnBuilder();
		builder.ret = ret;
		// The builder names the context field moltenCtx rather than _molten_ctx.
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		// Prints only the class name and the hash code in hex, for example
		// nortavan.proto.BytesReturn@1a2b, never the field contents.
		return BytesReturn.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
