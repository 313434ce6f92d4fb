/*
 * Gathers the fields of an ImageTokenCallbackParams and builds the message. The image token and
 * the callback must be set, and the context bytes may be left null.
 */
package app.proto.codec;

import axon.proto.ImageTokenCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link ImageTokenCallbackParams}; image_token and callback are required. */
public final class ImageTokenCallbackBuilder extends Message.Builder<ImageTokenCallbackParams, ImageTokenCallbackBuilder> {
    public String imageToken;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public ImageTokenCallbackParams build() {
        // If either the image token or the callback is null, the build fails. The value-name pairs
        // let the exception name each missing field.
        if (imageToken == null || callback == null) throw Internal.missingRequiredFields(imageToken, "image_token", callback, "callback");
        return new ImageTokenCallbackParams(imageToken, callback, moltenCtx, buildUnknownFields());
    }
}
