/*
 * Builds FuncParamsX10e1b2ba67c47d57 from a uid, an imageToken, a MoltenFfiInstanceMsg callback
 * and an optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.FuncParamsX10e1b2ba67c47d57;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ImageParamsBuilder extends Message.Builder<FuncParamsX10e1b2ba67c47d57, ImageParamsBuilder> {

    public String uid;

    public String imageToken;

    public MoltenFfiInstanceMsg callback;

    public ByteString moltenCtx;

    public ImageParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX10e1b2ba67c47d57 build() {
        // uid, imageToken and callback are all required. uid and imageToken are both Strings, so
        // swapping them compiles and passes this check; only a null in any of the three is caught.
        if (this.uid == null || this.imageToken == null || this.callback == null) {
            throw Internal.missingRequiredFields(this.uid, "uid", this.imageToken, "image_token", this.callback, "callback");
        }
        return new FuncParamsX10e1b2ba67c47d57(
            this.uid,
            this.imageToken,
            this.callback,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
