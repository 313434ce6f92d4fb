/*
 * Collects the callback instance and the optional context bytes. build turns them, with the
 * unknown fields gathered by the base builder, into the parameter message.
 */
package codec;

import axon.proto.FuncParamsX6172fa7fcdef6d1f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX6172fa7fcdef6d1f
 */
public final class CallbackParamsBuilder extends Message.Builder<FuncParamsX6172fa7fcdef6d1f, CallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;
    
    /**
     * Rejects a missing callback. moltenCtx is optional and may stay null.
     */
    @Override
    public FuncParamsX6172fa7fcdef6d1f build() {
        if (callback == null) {
            // Wire builds the exception naming the missing field "callback", and it is thrown here
            // before any message exists.
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new FuncParamsX6172fa7fcdef6d1f(callback, moltenCtx, buildUnknownFields());
    }
}
