/*
 * Wraps a Long ret and an optional moltenCtx byte string into LongTimeFuncReturn.
 */
package app.proto.codec;

import axon.proto.LongTimeFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongTimeFuncReturnBuilder extends Message.Builder<LongTimeFuncReturn, LongTimeFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongTimeFuncReturnBuilder() {
        super();
    }

    @Override
    public LongTimeFuncReturn build() {
        // ret is a boxed Long that is checked only for null, so 0 is a valid value; no unit or
        // range is checked here.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new LongTimeFuncReturn(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
