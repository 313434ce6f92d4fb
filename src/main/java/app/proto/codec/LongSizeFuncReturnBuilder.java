/*
 * Builds FuncReturnX93aeacd0a93b9c08 from a Long ret and an optional moltenCtx byte string, and
 * rejects a build that has no ret.
 */
package app.proto.codec;

import axon.proto.FuncReturnX93aeacd0a93b9c08;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongSizeFuncReturnBuilder extends Message.Builder<FuncReturnX93aeacd0a93b9c08, LongSizeFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongSizeFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnX93aeacd0a93b9c08 build() {
        // Only ret is required, so a builder with moltenCtx left null still builds. The exception
        // thrown on a null ret names the ret field.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnX93aeacd0a93b9c08(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
