/*
 * Holds the fields of a FuncParamsFlashNoteState message and builds it once state is set. context
 * may stay null, and collected unknown fields are copied in.
 */
package app.proto.codec;

import axon.proto.FlashNoteState;
import axon.proto.FuncParamsFlashNoteState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FlashNoteStateParamsBuilder extends Message.Builder<FuncParamsFlashNoteState, FlashNoteStateParamsBuilder> {
    public ByteString context;
    public FlashNoteState state;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsFlashNoteState build() {
        FlashNoteState flashNoteState = this.state;
        // Without a state, build throws an exception naming state instead of returning a message.
        if (flashNoteState != null) {
            return new FuncParamsFlashNoteState(this.state, this.context, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(flashNoteState, "state");
    }
}
