/*
 * Holds an immutable record of a Long note_id and a _molten_ctx byte string, with
 * FuncParamsNoteIdAdapter as its protobuf adapter. Both constructors store values as passed.
 * newBuilder copies them, together with the unknown fields, into a NoteIdBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsNoteIdAdapter;
import app.proto.codec.NoteIdBuilder;

import okio.ByteString;

public final class FuncParamsX2bbb5261dbb9ee91 extends Message<FuncParamsX2bbb5261dbb9ee91, NoteIdBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2bbb5261dbb9ee91> ADAPTER = new FuncParamsNoteIdAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2bbb5261dbb9ee91.class);

  public static final Long DEFAULT_NOTE_ID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long note_id;

  public final ByteString _molten_ctx;

  public FuncParamsX2bbb5261dbb9ee91(Long note_id, ByteString _molten_ctx) {
    this(note_id, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2bbb5261dbb9ee91.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2bbb5261dbb9ee91(Long note_id, ByteString _molten_ctx, ByteString unknownFields) {
    // The unknown fields go to the Message base class, and newBuilder reads them back from there.
    super(ADAPTER, unknownFields);
    this.note_id = note_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NoteIdBuilder newBuilder() {
    NoteIdBuilder builder = new NoteIdBuilder();
    builder.noteId = note_id;
    // The builder field for the context is named moltenContext here, unlike the moltenCtx used by
    // most sibling builders.
    builder.moltenContext = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
