/*
 * Builds a FlashNoteExtra, and only the is_asr_recover flag is required.
 */
package app.proto.codec;

import axon.proto.FlashNoteExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class FlashNoteExtraBuilder extends Message.Builder<FlashNoteExtra, FlashNoteExtraBuilder> {
  public String noteId;

  /**
   * Starts as an empty mutable list rather than null, so callers can add segments directly and an
   * untouched list builds as empty.
   */
  public List segments = Internal.newMutableList();

  public Boolean isAsrRecover;

  public String audioUrl;

  @Override
  public final FlashNoteExtra build() {
    if (isAsrRecover == null) {
      throw Internal.missingRequiredFields(isAsrRecover, "is_asr_recover");
    }
    return new FlashNoteExtra(noteId, segments, isAsrRecover, audioUrl, buildUnknownFields());
  }
}
