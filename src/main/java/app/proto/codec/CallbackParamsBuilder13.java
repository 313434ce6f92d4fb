/*
 * Collects the fields of a CallbackRequest and builds it, refusing to build while callback is
 * unset.
 */
package app.proto.codec;

import axon.proto.CallbackRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CallbackRequest; callback must be set, while moltenCtx may be left null.
 */
public final class CallbackParamsBuilder13 extends Message.Builder<CallbackRequest, CallbackParamsBuilder13> {
    public MoltenFfiInstanceMsg callback;
    /**
     * Optional context bytes, passed through as given, so a null here stays null in the built
     * message.
     */
    public ByteString moltenCtx;

    public CallbackParamsBuilder13() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final CallbackRequest build() {
        MoltenFfiInstanceMsg callback = this.callback;
        if (callback != null) {
            return new CallbackRequest(this.callback, this.moltenCtx, this.buildUnknownFields());
        }
        // Reached only when callback is null; Wire's helper returns an IllegalStateException
        // naming the missing field, and it is thrown here.
        throw Internal.missingRequiredFields(callback, "callback");
    }
}
