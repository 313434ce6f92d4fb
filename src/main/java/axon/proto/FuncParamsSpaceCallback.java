/*
 * Immutable Wire message binding a space id to a callback instance plus an opaque context.
 * Encoding goes through the static adapter, and newBuilder produces a
 * FuncParamsNamedCallbackBuilder whose generic name field receives the space id.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsNamedCallbackBuilder;
import app.proto.codec.FuncParamsSpaceCallbackAdapter;

import okio.ByteString;

public final class FuncParamsSpaceCallback extends Message<FuncParamsSpaceCallback, FuncParamsNamedCallbackBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsSpaceCallback> ADAPTER = new FuncParamsSpaceCallbackAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsSpaceCallback.class);

  /**
   * Empty-string default for space_id; it is not substituted when null is passed.
   */
  public static final String DEFAULT_SPACE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final String space_id;
  public final MoltenFfiInstanceMsg callback;

  public FuncParamsSpaceCallback(String space_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(space_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash only, no field values.
    return FuncParamsSpaceCallback.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsSpaceCallback(String space_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    // The superclass stores the adapter and unknown fields before the own fields are assigned.
    super(ADAPTER, unknownFields);
    this.space_id = space_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsNamedCallbackBuilder newBuilder() {
    FuncParamsNamedCallbackBuilder builder = new FuncParamsNamedCallbackBuilder();
    // space_id lands in the builder's name field and the context in _molten_ctx; renaming either
    // side breaks this copy.
    builder.name = this.space_id;
    builder.callback = this.callback;
    builder._molten_ctx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
