package app.proto.codec;

import axon.proto.FuncReturnXd0cfd6ac04b16331;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongLimitFuncReturnBuilder extends Message.Builder<FuncReturnXd0cfd6ac04b16331, LongLimitFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongLimitFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnXd0cfd6ac04b16331 build() {
        // Only null counts as missing, so a ret of 0 is accepted. moltenCtx may stay null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnXd0cfd6ac04b16331(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
