package app.proto.codec;

import axon.proto.FuncParamsX848f6489f08dd9e3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ImageTokenParamsBuilder extends Message.Builder {
    public String imageToken;

    public ByteString moltenCtx;

    @Override
    public final Message build() {
        // image_token is required, and a null value throws naming it. moltenCtx may be null.
        String str = this.imageToken;
        if (str != null) {
            return new FuncParamsX848f6489f08dd9e3(str, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "image_token");
    }
}
