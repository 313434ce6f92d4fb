/*
 * Builds a KeyCallbackParams from a required key and callback instance, plus an optional context
 * blob and unknown fields.
 */
package app.proto.codec;

import axon.proto.KeyCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyCallbackParamsBuilder extends Message.Builder<KeyCallbackParams, KeyCallbackParamsBuilder> {
    public MoltenFfiInstanceMsg callback;

    public ByteString moltenCtx;

    public String key;

    @Override
    public final KeyCallbackParams build() {
        String str = this.key;
        // Both key and callback must be set; the thrown error lists whichever of the two are null.
        if (str == null || this.callback == null) {
            throw Internal.missingRequiredFields(str, "key", this.callback, "callback");
        }
        return new KeyCallbackParams(this.key, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
