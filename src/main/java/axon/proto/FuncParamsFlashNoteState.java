/*
 * Immutable wrapper that couples a FlashNoteState with an opaque _molten_ctx byte string. Both
 * constructors lead to the three-argument one, which registers the shared ADAPTER and the unknown
 * fields with the Wire Message base class. newBuilder copies the values back out into a
 * FlashNoteStateParamsBuilder, so an edited copy can be built from them.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FlashNoteStateParamsBuilder;
import app.proto.codec.StateParamsAdapter;

import okio.ByteString;

public final class FuncParamsFlashNoteState extends Message<FuncParamsFlashNoteState, FlashNoteStateParamsBuilder> {
  public static final ProtoAdapter<FuncParamsFlashNoteState> ADAPTER = new StateParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsFlashNoteState.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only a constant for callers; the constructors store whatever context they get, null included.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FlashNoteState state;

  public final ByteString _molten_ctx;

  public FuncParamsFlashNoteState(FlashNoteState state, ByteString _molten_ctx) {
    this(state, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsFlashNoteState(FlashNoteState state, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FlashNoteStateParamsBuilder newBuilder() {
    FlashNoteStateParamsBuilder builder = new FlashNoteStateParamsBuilder();
    builder.state = state;
    // This builder stores the context under context rather than moltenCtx, so the name changes
    // between message and builder.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The state is left out of the string.
    return FuncParamsFlashNoteState.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
