/*
 * Assembles a TranscribeProfileResponse from a result string and its content type, both required.
 */
package app.proto.codec;

import axon.proto.TranscribeProfileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TranscribeProfileResponseBuilder extends Message.Builder<TranscribeProfileResponse, TranscribeProfileResponseBuilder> {
  public String result;

  public String contentType;

  @Override
  public final TranscribeProfileResponse build() {
    String result = this.result;
    // Empty strings pass. The exception names each null field as result or content_type, and
    // nothing ties the result to contentType.
    if (result == null || contentType == null) {
      throw Internal.missingRequiredFields(result, "result",contentType, "content_type");
    }
    return new TranscribeProfileResponse(this.result, this.contentType, super.buildUnknownFields());
  }
}
