package app.proto.codec;

import axon.proto.FuncParamsXb881f52320d6e78c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FuncParamsXb881f52320d6e78c}; image_token and callback are required. */
public final class ImageTokenCallbackBuilder extends Message.Builder {
    public String imageToken;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public FuncParamsXb881f52320d6e78c build() {
        // imageToken and callback must both be non-null, or the exception lists whichever are
        // missing by proto name. moltenCtx is optional and may stay null.
        if (imageToken == null || callback == null) throw Internal.missingRequiredFields(imageToken, "image_token", callback, "callback");
        return new FuncParamsXb881f52320d6e78c(imageToken, callback, moltenCtx, buildUnknownFields());
    }
}
