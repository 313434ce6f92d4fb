/*
 * Immutable Wire message whose only field is the opaque byte context _molten_ctx. ADAPTER handles
 * its wire form, and newBuilder makes editable copies.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.MoltenContextExtraBuilder;
import app.dorlador.wire.MoltenContextExtraAdapter;

public final class MoltenContextExtra extends Message<MoltenContextExtra, MoltenContextExtraBuilder> {
	private static final long serialVersionUID = 0L;

	public static final ProtoAdapter<MoltenContextExtra> ADAPTER = new MoltenContextExtraAdapter(FieldEncoding.LENGTH_DELIMITED, MoltenContextExtra.class);

	public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

	public final ByteString _molten_ctx;

	public MoltenContextExtra(ByteString _molten_ctx) {
		// Delegates with empty unknown fields, which is the normal case for a message made in
		// code.
		this(_molten_ctx, ByteString.EMPTY);
	}

	public MoltenContextExtra(ByteString _molten_ctx, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this._molten_ctx = _molten_ctx;
	}

	@Override
	public MoltenContextExtraBuilder newBuilder() {
		MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
		// The context and the unknown fields are the only state to copy.
		builder.moltenCtx = _molten_ctx;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		return MoltenContextExtra.class.getName() + '@' + Integer.toHexString(hashCode());
	}
}
