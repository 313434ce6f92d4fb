/*
 * Accumulates key, input_content and an optional molten ctx, and build() creates a KeyInputParams
 * only if both strings are non-null.
 */
package app.proto.codec;

import axon.proto.KeyInputParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyInputContentParamsBuilder extends Message.Builder<KeyInputParams, KeyInputContentParamsBuilder> {
    public String inputContent;
    public String key;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final KeyInputParams build() {
        String str2 = this.key;
        // For example, with key set and inputContent null, the exception from
        // missingRequiredFields names just "input_content"; moltenCtx may be null either way.
        if (str2 != null && this.inputContent != null) {
            return new KeyInputParams(this.key, this.inputContent, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str2, "key", this.inputContent, "input_content");
    }
}
