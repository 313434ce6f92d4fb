/*
 * Builds ShareUrlParams from its fields. It requires a non-null share_url and otherwise throws an
 * exception naming that field. moltenCtx may stay null.
 */
package app.proto.codec;

import axon.proto.ShareUrlParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ShareUrlBuilder extends Message.Builder<ShareUrlParams, ShareUrlBuilder> {
  public ByteString moltenCtx;

  public String share_url;

  @Override
  public ShareUrlParams build() {
    // Only null is refused, so an empty share_url still builds.
    if (this.share_url != null) {
      return new ShareUrlParams(this.share_url, this.moltenCtx, super.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(this.share_url, "share_url");
  }
}
