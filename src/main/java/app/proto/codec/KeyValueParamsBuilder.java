/*
 * Builds a FuncParamsX9dbe604af02523eb message from a key string, a Long value and optional
 * context bytes; key and value are both required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX9dbe604af02523eb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueParamsBuilder extends Message.Builder<FuncParamsX9dbe604af02523eb, KeyValueParamsBuilder> {
    public String key;
    public Long value;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsX9dbe604af02523eb build() {
        String str = this.key;
        if (str == null || this.value == null) {
            // The exception lists whichever of key and value are null, so both can be reported at
            // once.
            throw Internal.missingRequiredFields(str, "key", this.value, "value");
        }
        return new FuncParamsX9dbe604af02523eb(this.key, this.value, this.moltenCtx, buildUnknownFields());
    }
}
