/*
 * Gathers the state field and optional context bytes and builds the immutable message, which
 * requires state to be non-null.
 */
package app.proto.codec;

import axon.proto.FlashNoteTaskListState;
import axon.proto.FuncParamsXcd2c03da65f6eee9;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsXcd2c03da65f6eee9}; state is required.
 */
public final class StateParamsBuilder extends Message.Builder<FuncParamsXcd2c03da65f6eee9, StateParamsBuilder> {

    public FlashNoteTaskListState state;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXcd2c03da65f6eee9 build() {
        if (state == null) {
            // The exception names state as the missing field; unknown fields are carried over by
            // buildUnknownFields.
            throw Internal.missingRequiredFields(state, "state");
        }
        return new FuncParamsXcd2c03da65f6eee9(this.state, this.moltenCtx, buildUnknownFields());
    }
}
