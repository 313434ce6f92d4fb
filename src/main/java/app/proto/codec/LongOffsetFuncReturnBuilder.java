package app.proto.codec;

import axon.proto.FuncReturnXb54f0d5204ea5039;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LongOffsetFuncReturnBuilder extends Message.Builder<FuncReturnXb54f0d5204ea5039, LongOffsetFuncReturnBuilder> {

    public Long ret;

    public ByteString moltenCtx;

    public LongOffsetFuncReturnBuilder() {
        super();
    }

    @Override
    public FuncReturnXb54f0d5204ea5039 build() {
        // Only a null ret is rejected, so 0 and negative values pass. moltenCtx may stay null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new FuncReturnXb54f0d5204ea5039(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
