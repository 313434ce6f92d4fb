/*
 * Collects the fields of a FuncParamsXaea15c97b0a47083 message and builds it only when
 * isForeground is set; moltenCtx is optional, and unknown fields from decoding are carried over.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaea15c97b0a47083;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ForegroundParamsBuilder extends Message.Builder<FuncParamsXaea15c97b0a47083, ForegroundParamsBuilder> {
    public Boolean isForeground;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXaea15c97b0a47083 build() {
        Boolean bool = this.isForeground;
        if (bool != null) {
            return new FuncParamsXaea15c97b0a47083(this.isForeground, this.moltenCtx, buildUnknownFields());
        }
        // Only reached with isForeground null.
        throw Internal.missingRequiredFields(bool, "is_foreground");
    }
}
