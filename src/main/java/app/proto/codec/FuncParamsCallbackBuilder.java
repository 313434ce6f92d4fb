/*
 * Assembles a FuncParamsXdd0f5dea1a319390 from the callback and moltenCtx set on it, plus whatever
 * unknown fields it has gathered.
 */
package app.proto.codec;

import axon.proto.FuncParamsXdd0f5dea1a319390;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackBuilder extends Message.Builder<FuncParamsXdd0f5dea1a319390, FuncParamsCallbackBuilder>
{
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXdd0f5dea1a319390 build() {
        // The build fails with Wire's missing-required-fields error when callback is null;
        // moltenCtx is optional and may stay null.
        if (this.callback == null) {
            throw Internal.missingRequiredFields(this.callback, "callback");
        }
        return new FuncParamsXdd0f5dea1a319390(this.callback, this.moltenCtx, this.buildUnknownFields());
    }
}
