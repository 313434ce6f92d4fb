/*
 * Wire protobuf message with no declared fields. Its only state is the unknown fields it was
 * decoded with, and there are none when it is built with the no-argument constructor. newBuilder
 * passes those bytes to an EmptyMessageBuilder, and toString prints the class name and hash.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.proto.codec.EmptyMessageBuilder;
import app.proto.codec.EmptyMessageAdapter;

public final class __molten_ffi_placeholder extends Message<__molten_ffi_placeholder, EmptyMessageBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<__molten_ffi_placeholder> ADAPTER = new EmptyMessageAdapter(FieldEncoding.LENGTH_DELIMITED, __molten_ffi_placeholder.class);

	public __molten_ffi_placeholder() {
		this(ByteString.EMPTY);
	}

	public __molten_ffi_placeholder(ByteString unknownFields) {
		super(ADAPTER, unknownFields);
	}

	@Override
	public EmptyMessageBuilder newBuilder() {
		EmptyMessageBuilder builder = new EmptyMessageBuilder();
		// The unknown fields are all the state this message holds, so copying them is all the
		// builder needs.
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return __molten_ffi_placeholder.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
