/*
 * Builds a ShareInfoUpdateRequest from a share token and share info without checking either, so
 * both may reach the message as null.
 */
package app.proto.codec;

import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.Message;

public final class ShareInfoUpdateRequestBuilder extends Message.Builder<ShareInfoUpdateRequest, ShareInfoUpdateRequestBuilder> {
  public String shareToken;

  public String shareInfo;

  @Override
  public ShareInfoUpdateRequest build() {
    // Any unknown fields gathered on the builder are carried into the message.
    return new ShareInfoUpdateRequest(shareToken, shareInfo, buildUnknownFields());
  }
}
