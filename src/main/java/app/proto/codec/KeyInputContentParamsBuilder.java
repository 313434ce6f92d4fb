package app.proto.codec;

import axon.proto.FuncParamsXfe55e4002a6b4e12;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyInputContentParamsBuilder extends Message.Builder<FuncParamsXfe55e4002a6b4e12, KeyInputContentParamsBuilder> {
    public String inputContent;
    public String key;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXfe55e4002a6b4e12 build() {
        String str2 = this.key;
        // key and input_content are both required, and the exception names each one that is null.
        // moltenCtx is optional.
        if (str2 != null && this.inputContent != null) {
            return new FuncParamsXfe55e4002a6b4e12(this.key, this.inputContent, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str2, "key", this.inputContent, "input_content");
    }
}
