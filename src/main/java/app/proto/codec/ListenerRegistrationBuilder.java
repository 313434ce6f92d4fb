/*
 * Builds a ListenerRegistration from a MoltenFfiInstanceMsg listener plus extraBytes and unknown
 * fields, using the same fields and check as the ListenerFuncParams builder.
 */
package app.proto.codec;

import axon.proto.ListenerRegistration;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ListenerRegistration, whose only required field is listener.
 */
public final class ListenerRegistrationBuilder extends Message.Builder<ListenerRegistration, ListenerRegistrationBuilder> {
    public ByteString extraBytes;

	public MoltenFfiInstanceMsg listener;

    @Override
    public final ListenerRegistration build() {
        // A null listener throws here, naming listener in the message, before the constructor
        // runs.
        if (listener == null) throw Internal.missingRequiredFields(listener, "listener");
        return new ListenerRegistration(listener, extraBytes, this.buildUnknownFields());
    }
}
