/*
 * Pairs a memory id string with a callback instance message and an opaque context byte string in
 * an immutable Wire message. The shared ADAPTER encodes and decodes it as length-delimited data.
 * newBuilder hands all fields, including unknown ones, to a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MemoryCallbackBuilder;
import app.proto.codec.MemoryCallbackParamsAdapter;

import okio.ByteString;

public final class MemoryCallbackParams extends Message<MemoryCallbackParams, MemoryCallbackBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<MemoryCallbackParams> ADAPTER = new MemoryCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, MemoryCallbackParams.class);

  public static final String DEFAULT_MEMORY_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String memory_id;

  /**
   * Stored exactly as passed, with no declared default, so it may be null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public MemoryCallbackParams(String memory_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Starts with no unknown fields, since the message is built in code.
    this(memory_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Omits the id and callback; a hashCode of 31 prints as axon.proto.MemoryCallbackParams@1f.
    return MemoryCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MemoryCallbackParams(String memory_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Unknown fields reach the superclass so a decoded message re-encodes with them intact.
    super(ADAPTER, unknownFields);
    this.memory_id = memory_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MemoryCallbackBuilder newBuilder() {
    MemoryCallbackBuilder builder = new MemoryCallbackBuilder();
    builder.memoryId = memory_id;
    builder.callback = callback;
    // This builder keeps the context byte string in a field named context, not moltenCtx as most
    // sibling builders here do.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
