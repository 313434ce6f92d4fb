package app.proto.codec;

import axon.proto.FuncParamsXdb94ca867bacc439;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXdb94ca867bacc439; callback must be set, while moltenCtx may be left null.
 */
public final class CallbackParamsBuilder extends Message.Builder {
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    public CallbackParamsBuilder() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final Message build() {
        MoltenFfiInstanceMsg callback = this.callback;
        // build() throws rather than returning params without a callback.
        if (callback != null) {
            return new FuncParamsXdb94ca867bacc439(this.callback, this.moltenCtx, this.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(callback, "callback");
    }
}
