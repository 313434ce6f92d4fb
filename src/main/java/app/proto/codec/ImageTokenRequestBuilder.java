package app.proto.codec;

import axon.proto.FuncParamsX3b9ee28b2f5e17df;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds a FuncParamsX3b9ee28b2f5e17df. uid and imageToken are both required; moltenCtx is
 * optional.
 */
public final class ImageTokenRequestBuilder extends Message.Builder {
  public String uid;

  public String imageToken;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX3b9ee28b2f5e17df build() {
    String uid = this.uid;
    if (uid == null || imageToken == null) {
      throw Internal.missingRequiredFields(uid, "uid",imageToken, "image_token");
    }
    return new FuncParamsX3b9ee28b2f5e17df(this.uid, this.imageToken, this.moltenCtx, super.buildUnknownFields());
  }
}
