/*
 * Creates LongOffsetFuncReturn from a Long ret and an optional moltenCtx byte string once ret is
 * set.
 */
package app.proto.codec;

import axon.proto.LongOffsetFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongOffsetFuncReturnBuilder extends Message.Builder<LongOffsetFuncReturn, LongOffsetFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongOffsetFuncReturnBuilder() {
        super();
    }

    @Override
    public LongOffsetFuncReturn build() {
        // A null ret throws before the constructor runs. A negative ret is not rejected, because
        // this build enforces no range.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new LongOffsetFuncReturn(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
