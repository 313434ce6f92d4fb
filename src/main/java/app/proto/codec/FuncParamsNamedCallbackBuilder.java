/*
 * Builds FuncParamsSpaceCallback with callback as the only required field. name and _molten_ctx
 * may stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsSpaceCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsNamedCallbackBuilder extends Message.Builder<FuncParamsSpaceCallback, FuncParamsNamedCallbackBuilder> {
    public MoltenFfiInstanceMsg callback;
    public String name;
    public ByteString _molten_ctx;

    @Override
    public final FuncParamsSpaceCallback build() {
        if (this.callback != null) {
            // The constructor takes name first, then callback, then _molten_ctx and the unknown
            // fields.
            return new FuncParamsSpaceCallback(this.name, this.callback, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.callback, "callback");
    }
}
