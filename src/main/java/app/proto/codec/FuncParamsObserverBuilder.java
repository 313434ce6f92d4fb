/*
 * Assembles a FuncParamsObserver from an observer id, an observer instance message and an optional
 * moltenCtx, appending the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsObserver;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsObserverBuilder extends Message.Builder<FuncParamsObserver, FuncParamsObserverBuilder>
{
    public String observerId;
    public MoltenFfiInstanceMsg observer;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsObserver build() {
        // Both observerId and observer must be set; the error lists whichever of the two are null.
        if (this.observerId == null || this.observer == null) {
            throw Internal.missingRequiredFields(this.observerId, "observer_id",
                                                 this.observer,   "observer");
        }
        return new FuncParamsObserver(this.observerId, this.observer, this.moltenCtx, this.buildUnknownFields());
    }
}
