/*
 * Collects a user id and an image token and turns them into an ImageTokenRequest once both are
 * present.
 */
package app.proto.codec;

import axon.proto.ImageTokenRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds a ImageTokenRequest. uid and imageToken are both required; moltenCtx is
 * optional.
 */
public final class ImageTokenRequestBuilder extends Message.Builder<ImageTokenRequest, ImageTokenRequestBuilder> {
  public String uid;

  public String imageToken;

  public ByteString moltenCtx;

  @Override
  public final ImageTokenRequest build() {
    String uid = this.uid;
    // Empty strings satisfy this null check. The exception reports unset fields as uid and
    // image_token.
    if (uid == null || imageToken == null) {
      throw Internal.missingRequiredFields(uid, "uid",imageToken, "image_token");
    }
    return new ImageTokenRequest(this.uid, this.imageToken, this.moltenCtx, super.buildUnknownFields());
  }
}
