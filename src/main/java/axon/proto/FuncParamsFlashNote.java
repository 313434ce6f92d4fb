/*
 * Immutable wrapper that couples a FlashNote with an opaque _molten_ctx byte string. Each instance
 * registers the shared ADAPTER and its unknown fields with the Wire Message base class, which uses
 * them for encoding. newBuilder copies the note reference, the context and the unknown fields into
 * a FlashNoteParamsBuilder, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FlashNoteParamsBuilder;
import app.proto.codec.FlashNoteParamsAdapter;

import okio.ByteString;

public final class FuncParamsFlashNote extends Message<FuncParamsFlashNote, FlashNoteParamsBuilder> {
  public static final ProtoAdapter<FuncParamsFlashNote> ADAPTER = new FlashNoteParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsFlashNote.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not used by the constructors; a null context is stored as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FlashNote note;

  public final ByteString _molten_ctx;

  public FuncParamsFlashNote(FlashNote note, ByteString _molten_ctx) {
    this(note, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsFlashNote(FlashNote note, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.note = note;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FlashNoteParamsBuilder newBuilder() {
    FlashNoteParamsBuilder builder = new FlashNoteParamsBuilder();
    // Same FlashNote object, not a copy, so both the builder and this message refer to it.
    builder.note = note;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The note's contents are not printed, only the class name and hex hash.
    return FuncParamsFlashNote.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
