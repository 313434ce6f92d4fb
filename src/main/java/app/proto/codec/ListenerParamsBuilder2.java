/*
 * Builds a ListenerFuncParams from a MoltenFfiInstanceMsg listener, extraBytes and the builder's
 * accumulated unknown fields.
 */
package app.proto.codec;

import axon.proto.ListenerFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ListenerFuncParams, whose only required field is listener.
 */
public final class ListenerParamsBuilder2 extends Message.Builder<ListenerFuncParams, ListenerParamsBuilder2> {
    public ByteString extraBytes;

	public MoltenFfiInstanceMsg listener;

    @Override
    public final ListenerFuncParams build() {
        // build refuses a null listener by throwing the exception missingRequiredFields returns,
        // so no ListenerFuncParams is created without one.
        if (listener == null) throw Internal.missingRequiredFields(listener, "listener");
        return new ListenerFuncParams(listener, extraBytes, this.buildUnknownFields());
    }
}
