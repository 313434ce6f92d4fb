/*
 * Wraps one opaque byte string of context as an immutable protobuf message, plus unknown fields.
 * ADAPTER does the wire conversion. The three constructors chain down to the one that calls the
 * superclass. newBuilder hands the bytes to a MoltenContextExtraBuilder field named data, along
 * with the unknown bytes.
 */
package axon.proto;

import app.proto.codec.MoltenContextExtraAdapter;
import app.proto.codec.MoltenContextExtraBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MoltenContextExtra extends Message<MoltenContextExtra, MoltenContextExtraBuilder> {
  public static final ProtoAdapter<MoltenContextExtra> ADAPTER = new MoltenContextExtraAdapter(FieldEncoding.LENGTH_DELIMITED, MoltenContextExtra.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is an empty ByteString, but the no-argument constructor stores null instead of
   * this value.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;

  /**
   * An empty reply: callback proxies answer with no context.
   */
  public MoltenContextExtra() {
    // Passes null through the one-argument constructor, so _molten_ctx is null rather than empty
    // and the unknown fields are empty.
    this(null);
  }

  public MoltenContextExtra(ByteString _molten_ctx) {
    this(_molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MoltenContextExtra.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MoltenContextExtra(ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MoltenContextExtraBuilder newBuilder() {
    MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
    builder.data = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
