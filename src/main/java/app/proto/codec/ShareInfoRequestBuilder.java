/*
 * Builder for ShareInfoRequest. It wraps a ShareInfoResponse with optional context bytes, and
 * build insists that response is set.
 */
package app.proto.codec;

import axon.proto.ShareInfoRequest;
import axon.proto.ShareInfoResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ShareInfoRequestBuilder extends Message.Builder<ShareInfoRequest, ShareInfoRequestBuilder> {
  public ShareInfoResponse response;

  public ByteString context;

  @Override
  public ShareInfoRequest build() {
    // A null response throws the missingRequiredFields error naming "response". A null context is
    // allowed through.
    ShareInfoResponse shareInfoResponse = this.response;
    if (shareInfoResponse == null) {
      throw Internal.missingRequiredFields(shareInfoResponse, "response");
    }
    return new ShareInfoRequest(this.response, this.context, buildUnknownFields());
  }
}
