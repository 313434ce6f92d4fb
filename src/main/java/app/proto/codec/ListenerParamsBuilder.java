/*
 * Builds a ListenerParams from a required listener instance, an optional moltenCtx and the
 * builder's collected unknown fields.
 */
package app.proto.codec;

import axon.proto.ListenerParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListenerParamsBuilder extends Message.Builder<ListenerParams, ListenerParamsBuilder> {
    public MoltenFfiInstanceMsg listener;
    public ByteString moltenCtx;

    @Override public ListenerParams build() {
        // Throws while listener is null. moltenCtx can stay null and is passed on as absent.
        if (listener == null) throw Internal.missingRequiredFields(listener, "listener");
        return new ListenerParams(listener, moltenCtx, buildUnknownFields());
    }
}
