/*
 * Builds LongIdFuncReturn from a Long ret and an optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.LongIdFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongIdFuncReturnBuilder extends Message.Builder<LongIdFuncReturn, LongIdFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongIdFuncReturnBuilder() {
        super();
    }

    @Override
    public LongIdFuncReturn build() {
        // ret must be non-null, and any long value passes this check, zero and negative values
        // included; moltenCtx is not checked at all.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new LongIdFuncReturn(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
