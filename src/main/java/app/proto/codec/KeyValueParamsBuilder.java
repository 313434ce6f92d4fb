package app.proto.codec;

import axon.proto.FuncParamsKeyValue;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueParamsBuilder extends Message.Builder<FuncParamsKeyValue, KeyValueParamsBuilder> {
    public String key;
    public Long value;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsKeyValue build() {
        String str = this.key;
        // key and value are required. value is a boxed Long, so 0 is accepted and only null counts
        // as missing.
        if (str == null || this.value == null) {
            throw Internal.missingRequiredFields(str, "key", this.value, "value");
        }
        return new FuncParamsKeyValue(this.key, this.value, this.moltenCtx, buildUnknownFields());
    }
}
