/*
 * Holds a McpServersState and an opaque _molten_ctx byte string as one immutable Wire message.
 * ADAPTER encodes and decodes it. newBuilder hands both values plus any unknown fields to a
 * McpStateParamsBuilder so an edited copy can be made.
 */
package axon.proto;

import app.proto.codec.McpStateParamsAdapter;
import app.proto.codec.McpStateParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX20922dad07347b4e extends Message<FuncParamsX20922dad07347b4e, McpStateParamsBuilder> {
  /**
   * LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
   * length-prefixed field.
   */
  public static final ProtoAdapter<FuncParamsX20922dad07347b4e> ADAPTER = new McpStateParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX20922dad07347b4e.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpServersState state;

  public final ByteString _molten_ctx;

  public FuncParamsX20922dad07347b4e(McpServersState state, ByteString _molten_ctx) {
    // A message built this way carries no unknown fields.
    this(state, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX20922dad07347b4e(McpServersState state, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public McpStateParamsBuilder newBuilder() {
    McpStateParamsBuilder builder = new McpStateParamsBuilder();
    builder.state = this.state;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, so the state and context never appear
    // in the string form.
    return FuncParamsX20922dad07347b4e.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
