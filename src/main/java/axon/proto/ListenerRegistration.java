/*
 * Immutable Wire message registering a listener instance handle, with opaque _molten_ctx bytes.
 * ADAPTER encodes and decodes it. newBuilder hands both values and the unknown fields to a
 * ListenerRegistrationBuilder, where the context bytes sit in a field named extraBytes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListenerRegistrationBuilder;
import app.proto.codec.ListenerParamsAltAdapter;

import okio.ByteString;

public final class ListenerRegistration extends Message<ListenerRegistration, ListenerRegistrationBuilder> {
  /**
   * Static codec passed to each instance through super.
   */
  public static final ProtoAdapter<ListenerRegistration> ADAPTER = new ListenerParamsAltAdapter(FieldEncoding.LENGTH_DELIMITED, ListenerRegistration.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg listener;

  public final ByteString _molten_ctx;

  public ListenerRegistration(MoltenFfiInstanceMsg listener, ByteString _molten_ctx) {
    // Starts with an empty unknown-field set, as for a message made in code.
    this(listener, _molten_ctx, ByteString.EMPTY);
  }

  public ListenerRegistration(MoltenFfiInstanceMsg listener, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener = listener;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListenerRegistrationBuilder newBuilder() {
    ListenerRegistrationBuilder builder = new ListenerRegistrationBuilder();
    builder.listener = listener;
    // Builder calls these bytes extraBytes; edits to the context go through that field.
    builder.extraBytes = _molten_ctx;
    // Carrying these over stops a round trip from dropping tags this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Gives only class name and hex hash, with no field contents.
    return ListenerRegistration.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
