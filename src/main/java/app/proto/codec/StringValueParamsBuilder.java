/*
 * Holds a value string and an optional molten ctx, and build() creates a StringValueParams only
 * when value is non-null.
 */
package app.proto.codec;

import axon.proto.StringValueParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class StringValueParamsBuilder extends Message.Builder<StringValueParams, StringValueParamsBuilder> {
    public ByteString moltenCtx;
    public String value;

    @Override // com.squareup.wire.Message.Builder
    public final StringValueParams build() {
        String str = this.value;
        // If value is null, missingRequiredFields returns an exception naming "value". moltenCtx
        // may be null.
        if (str != null) {
            return new StringValueParams(this.value, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "value");
    }
}
