/*
 * Immutable Wire message holding a numeric code and a text message. The constructors store both as
 * given, ADAPTER encodes it, and newBuilder copies the fields into a CodecErrorBuilder for edited
 * copies.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.CodecErrorBuilder;
import app.dorlador.wire.CodecErrorAdapter;

public final class DorlaDorCodecError extends Message<DorlaDorCodecError, CodecErrorBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<DorlaDorCodecError> ADAPTER = new CodecErrorAdapter(FieldEncoding.LENGTH_DELIMITED, DorlaDorCodecError.class);

	/**
	 * The defaults are the zero values of the wire types, but the constructors do not apply them,
	 * so a null code stays null.
	 */
	public static final Long DEFAULT_CODE = 0L;

	public static final String DEFAULT_MESSAGE = "";

	public final Long code;

	public final String message;

	public DorlaDorCodecError(Long code, String message) {
		this(code, message, ByteString.EMPTY);
	}

	public DorlaDorCodecError(Long code, String message, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.code = code;
		this.message = message;
	}

	@Override
	public CodecErrorBuilder newBuilder() {
		CodecErrorBuilder builder = new CodecErrorBuilder();
		builder.code = code;
		builder.message = message;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		// Shows only the class name and the hex hash code, so the code and message never appear
		// through this method.
		return DorlaDorCodecError.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
