/*
 * Holds the fields of a FuncParamsXf73577d409a3ef69 message and assembles it, attaching any
 * unknown fields the builder has collected.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf73577d409a3ef69;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackAltBuilder extends Message.Builder<FuncParamsXf73577d409a3ef69, FuncParamsCallbackAltBuilder>
{
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXf73577d409a3ef69 build() {
        // Only callback is checked. A null callback raises Wire's missing-required-fields error,
        // while a null moltenCtx passes through.
        if (this.callback == null) {
            throw Internal.missingRequiredFields(this.callback, "callback");
        }
        return new FuncParamsXf73577d409a3ef69(this.callback, this.moltenCtx, this.buildUnknownFields());
    }
}
