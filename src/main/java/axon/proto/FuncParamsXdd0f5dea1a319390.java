/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with _molten_ctx bytes, encoded
 * by the CallbackParamsAdapter in ADAPTER and converted back to a FuncParamsCallbackBuilder by
 * newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCallbackBuilder;
import app.proto.codec.CallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsXdd0f5dea1a319390 extends Message<FuncParamsXdd0f5dea1a319390, FuncParamsCallbackBuilder> {
  /**
   * Every instance is bound to this static adapter through the superclass constructor, so encoding
   * an instance goes through it.
   */
  public static final ProtoAdapter<FuncParamsXdd0f5dea1a319390> ADAPTER = new CallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXdd0f5dea1a319390.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXdd0f5dea1a319390(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXdd0f5dea1a319390(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCallbackBuilder newBuilder() {
    FuncParamsCallbackBuilder builder = new FuncParamsCallbackBuilder();
    builder.callback = callback;
    // Unknown fields are added after the known ones, so the builder ends up with every field this
    // instance holds.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXdd0f5dea1a319390.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
