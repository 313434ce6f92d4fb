/*
 * Wraps a GetAnyClawProfileResponse as ret, together with an optional moltenCtx byte string, and
 * creates the FuncReturnX1fe3f9927914b260 message in build.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1fe3f9927914b260;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnX1fe3f9927914b260.
 */
public final class ClawProfileReturnBuilder extends Message.Builder<FuncReturnX1fe3f9927914b260, ClawProfileReturnBuilder> {

    public GetAnyClawProfileResponse ret;

    public ByteString moltenCtx;

    public ClawProfileReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnX1fe3f9927914b260 build() {
        // ret is the only required field, so a null moltenCtx passes this check and goes to the
        // constructor as it is.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnX1fe3f9927914b260(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
