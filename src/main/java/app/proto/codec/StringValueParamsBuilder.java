package app.proto.codec;

import axon.proto.FuncParamsX952db05beebe08b4;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class StringValueParamsBuilder extends Message.Builder<FuncParamsX952db05beebe08b4, StringValueParamsBuilder> {
    public ByteString moltenCtx;
    public String value;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsX952db05beebe08b4 build() {
        String str = this.value;
        // value is required and build throws naming "value" when it is null. moltenCtx is
        // optional.
        if (str != null) {
            return new FuncParamsX952db05beebe08b4(this.value, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "value");
    }
}
