/*
 * Wraps a Long ret and an optional moltenCtx byte string into the FuncReturnLongCount message.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongCount;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongCountFuncReturnBuilder extends Message.Builder<FuncReturnLongCount, LongCountFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongCountFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnLongCount build() {
        // ret is boxed, so a value of 0 is accepted; only a ret left null makes build throw, and
        // the exception names the ret field.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnLongCount(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
