/*
 * Holds an immutable record of memory_id and content strings, a MoltenFfiInstanceMsg callback and
 * a _molten_ctx byte string, with MemoryContentParamsAdapter as its protobuf adapter. Constructors
 * store every value unchanged, null included. newBuilder copies them and the unknown fields into a
 * MemoryUpdateParamsBuilder so that an edited copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MemoryContentParamsAdapter;
import app.proto.codec.MemoryUpdateParamsBuilder;

import okio.ByteString;

public final class FuncParamsX30f7b7c3e447dbd9 extends Message<FuncParamsX30f7b7c3e447dbd9, MemoryUpdateParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX30f7b7c3e447dbd9> ADAPTER = new MemoryContentParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX30f7b7c3e447dbd9.class);

  public static final String DEFAULT_MEMORY_ID = "";

  public static final String DEFAULT_CONTENT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String memory_id;

  public final String content;

  /**
   * Unlike the two strings, callback has no DEFAULT_ constant.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX30f7b7c3e447dbd9(String memory_id, String content, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(memory_id, content, callback, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX30f7b7c3e447dbd9.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX30f7b7c3e447dbd9(String memory_id, String content, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown fields are handed to the Message base class; this class stores no copy of its own.
    super(ADAPTER, unknownFields);
    this.memory_id = memory_id;
    this.content = content;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MemoryUpdateParamsBuilder newBuilder() {
    MemoryUpdateParamsBuilder builder = new MemoryUpdateParamsBuilder();
    builder.memoryId = memory_id;
    builder.content = content;
    // The callback reference itself is handed over, so the builder and this message point at one
    // object.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
