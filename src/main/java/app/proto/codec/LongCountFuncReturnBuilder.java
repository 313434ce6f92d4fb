package app.proto.codec;

import axon.proto.FuncReturnX4fe7f5da0a180de3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongCountFuncReturnBuilder extends Message.Builder<FuncReturnX4fe7f5da0a180de3, LongCountFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongCountFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnX4fe7f5da0a180de3 build() {
        // Only null counts as missing, so a ret of 0 is accepted. moltenCtx may stay null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnX4fe7f5da0a180de3(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
