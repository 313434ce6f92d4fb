package app.proto.codec;

import axon.proto.FuncReturnX3682b19e64fbd418;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongIdFuncReturnBuilder extends Message.Builder<FuncReturnX3682b19e64fbd418, LongIdFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongIdFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnX3682b19e64fbd418 build() {
        // Only null counts as missing, so a ret of 0 is accepted. moltenCtx may stay null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnX3682b19e64fbd418(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
