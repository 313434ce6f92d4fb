/*
 * Builds a CallbackParams5 from its public fields, and refuses to build without a callback.
 */
package app.proto.codec;

import axon.proto.CallbackParams5;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackRequestBuilder2 extends Message.Builder<CallbackParams5, CallbackRequestBuilder2> {
    public MoltenFfiInstanceMsg callback;
    public ByteString context;

    @Override
    public final CallbackParams5 build() {
        MoltenFfiInstanceMsg c = this.callback;
        // Only callback is required, and context may stay null. On failure the null value goes to
        // the Wire helper, so its exception names the callback field.
        if (c != null) {
            return new CallbackParams5(callback, context, buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(c, "callback");
        }
    }
}
