/*
 * Builds a FuncParamsImageToken from a required image token and an optional context blob, along
 * with any unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsImageToken;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ImageTokenParamsBuilder extends Message.Builder<FuncParamsImageToken, ImageTokenParamsBuilder> {
    public String imageToken;

    public ByteString moltenCtx;

    @Override
    public final FuncParamsImageToken build() {
        String str = this.imageToken;
        // A null imageToken fails the build; moltenCtx is optional.
        if (str != null) {
            return new FuncParamsImageToken(str, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "image_token");
    }
}
