/*
 * Builds a RustExtra whose only field, detailUrl, is required.
 */
package app.proto.codec;

import axon.proto.RustExtra;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RustExtraBuilder extends Message.Builder<RustExtra, RustExtraBuilder> {
  public String detailUrl;

  @Override
  public RustExtra build() {
    String detailUrl = this.detailUrl;
    // Only null is rejected; the string's format is not checked.
    if (detailUrl == null) {
      throw Internal.missingRequiredFields(detailUrl, "detail_url");
    }
    return new RustExtra(detailUrl, buildUnknownFields());
  }
}
