/*
 * Builds a FuncParamsXecdec84394b20a7d from a string key, a Double value and an optional molten
 * context, carrying over the unknown fields collected on the builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsXecdec84394b20a7d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueParamsBuilder2 extends Message.Builder<FuncParamsXecdec84394b20a7d, KeyValueParamsBuilder2> {
    public String key;
    public ByteString moltenCtx;
    public Double value;

    @Override
    public final FuncParamsXecdec84394b20a7d build() {
        String str = this.key;
        // Value is a boxed Double, so null means unset; 0.0 counts as set and builds normally.
        if (str == null || this.value == null) {
            throw Internal.missingRequiredFields(str, "key", this.value, "value");
        }
        return new FuncParamsXecdec84394b20a7d(this.key, this.value, this.moltenCtx, buildUnknownFields());
    }
}
