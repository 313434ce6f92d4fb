/*
 * Assembles an ObserverParams message from an observer callback, a notify_with_cache flag and
 * optional context bytes, with unknown fields gathered during decoding attached at build time.
 */
package app.proto.codec;

import axon.proto.ObserverParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverParamsBuilder extends Message.Builder<ObserverParams, ObserverParamsBuilder> {
    public MoltenFfiInstanceMsg observer;
    public Boolean notifyWithCache;
    public ByteString moltenCtx;

    @Override
    public final ObserverParams build() {
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.observer;
        if (moltenFfiInstanceMsg == null || this.notifyWithCache == null) {
            // Both observer and notifyWithCache must be non-null; a false flag is a valid value,
            // and only a missing one fails.
            throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "observer", this.notifyWithCache, "notify_with_cache");
        }
        return new ObserverParams(this.observer, this.notifyWithCache, this.moltenCtx, buildUnknownFields());
    }
}
