package app.proto.codec;

import axon.proto.FuncReturnX755712d5619367a1;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongTimeFuncReturnBuilder extends Message.Builder<FuncReturnX755712d5619367a1, LongTimeFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongTimeFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnX755712d5619367a1 build() {
        // Only null counts as missing, so a ret of 0 is accepted. moltenCtx may stay null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnX755712d5619367a1(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
