/*
 * Accumulates the fields of a FuncParamsFlashNote and turns them into the message. build throws a
 * missing-required-field exception when note is null, while moltenCtx may stay null.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FuncParamsFlashNote;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FlashNoteParamsBuilder extends Message.Builder<FuncParamsFlashNote, FlashNoteParamsBuilder> {
    public FlashNote note;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsFlashNote build() {
        FlashNote noteVal = this.note;
        if (noteVal == null) throw Internal.missingRequiredFields(noteVal, "note");
        return new FuncParamsFlashNote(this.note, moltenCtx, buildUnknownFields());
    }
}
