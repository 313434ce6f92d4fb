/*
 * Immutable Wire protobuf message wrapping a TemplateListState and an opaque _molten_ctx byte
 * string. ADAPTER encodes and decodes it, and newBuilder moves the state and unknown fields into a
 * TemplateListStateBuilder for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TemplateListStateBuilder;
import app.proto.codec.TemplateListParamsAdapter;

import okio.ByteString;

public final class FuncParamsX4c6e087401503474 extends Message<FuncParamsX4c6e087401503474, TemplateListStateBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Codec shared by all instances and passed to super; LENGTH_DELIMITED gives a length-prefixed
   * form when nested.
   */
  public static final ProtoAdapter<FuncParamsX4c6e087401503474> ADAPTER = new TemplateListParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4c6e087401503474.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TemplateListState state;

  public final ByteString _molten_ctx;

  public FuncParamsX4c6e087401503474(TemplateListState state, ByteString _molten_ctx) {
    // Starts with empty unknown fields.
    this(state, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX4c6e087401503474.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4c6e087401503474(TemplateListState state, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TemplateListStateBuilder newBuilder() {
    TemplateListStateBuilder builder = new TemplateListStateBuilder();
    builder.state = state;
    // In this builder the context bytes are stored under the name moltenContext.
    builder.moltenContext = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
