/*
 * Builds FuncParamsX2bbb5261dbb9ee91 from a required note id and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2bbb5261dbb9ee91;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NoteIdBuilder extends Message.Builder<FuncParamsX2bbb5261dbb9ee91, NoteIdBuilder> {
  public Long noteId;

  public ByteString moltenContext;

  @Override
  public FuncParamsX2bbb5261dbb9ee91 build() {
    Long noteId = this.noteId;
    // noteId is a boxed Long, so an id of 0 is accepted and only null throws.
    if (noteId == null) {
      throw Internal.missingRequiredFields(noteId, "note_id");
    }
    return new FuncParamsX2bbb5261dbb9ee91(noteId, moltenContext, super.buildUnknownFields());
  }
}
