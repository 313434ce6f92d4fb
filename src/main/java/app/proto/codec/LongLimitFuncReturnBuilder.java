/*
 * Builds LongLimitFuncReturn, pairing a required Long ret with an optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.LongLimitFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongLimitFuncReturnBuilder extends Message.Builder<LongLimitFuncReturn, LongLimitFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongLimitFuncReturnBuilder() {
        super();
    }

    @Override
    public LongLimitFuncReturn build() {
        // The check is for null only, so a ret of 0 and a ret of Long.MAX_VALUE both build,
        // because no range is enforced here; a null ret throws and names ret.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new LongLimitFuncReturn(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
