package app.proto.codec;

import axon.proto.FuncParamsXc0a9f5e06a3ad046;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsObserverBuilder extends Message.Builder
{
    public String observerId;
    public MoltenFfiInstanceMsg observer;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXc0a9f5e06a3ad046 build() {
        // observer_id and observer are both required. The exception lists only the names whose
        // values are null.
        if (this.observerId == null || this.observer == null) {
            throw Internal.missingRequiredFields(this.observerId, "observer_id",
                                                 this.observer,   "observer");
        }
        // moltenCtx is optional and may be passed on as null.
        return new FuncParamsXc0a9f5e06a3ad046(this.observerId, this.observer, this.moltenCtx, this.buildUnknownFields());
    }
}
