/*
 * Builder for FuncParamsXf30a21a34ec6d82f, holding an observer id, a callback and an optional
 * context.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf30a21a34ec6d82f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverParamsBuilder3 extends Message.Builder<FuncParamsXf30a21a34ec6d82f, ObserverParamsBuilder3> {
    public String observerId;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    public ObserverParamsBuilder3() {
        super();
    }

    @Override  // com.squareup.wire.Message$Builder
    public final FuncParamsXf30a21a34ec6d82f build() {
        String observerId = this.observerId;
        // Both fields must be non-null. An empty observer id passes; only null fails.
        if(observerId != null && this.callback != null) {
            return new FuncParamsXf30a21a34ec6d82f(this.observerId, this.callback, this.moltenCtx, this.buildUnknownFields());
        }
        // Wire lists just the null ones among the two pairs, so a missing observer id alone
        // reports observer_id.
        throw Internal.missingRequiredFields(observerId, "observer_id", this.callback, "callback");
    }
}
