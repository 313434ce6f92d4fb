/*
 * Builds FuncParamsKeyValue from a string key, a boolean value and an optional _molten_ctx. Both
 * key and value must be non-null.
 */
package app.proto.codec;

import axon.proto.FuncParamsKeyValue;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsKeyValueBuilder extends Message.Builder<FuncParamsKeyValue, FuncParamsKeyValueBuilder> {
    public String key;
    public Boolean value;
    public ByteString _molten_ctx;

    @Override
    public final FuncParamsKeyValue build() {
        // value is a boxed Boolean, so false passes the check and only null fails.
        if (this.key != null && this.value != null) {
            return new FuncParamsKeyValue(this.key, this.value, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.key, "key", this.value, "value");
    }
}
