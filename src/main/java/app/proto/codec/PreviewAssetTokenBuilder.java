/*
 * Builds a PreviewAssetToken from two required strings, kind and token. Build throws naming each
 * one still null, and an empty string passes because only null is tested.
 */
package app.proto.codec;

import axon.proto.PreviewAssetToken;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PreviewAssetTokenBuilder extends Message.Builder<PreviewAssetToken, PreviewAssetTokenBuilder> {
  public String kind;

  public String token;

  @Override
  public final PreviewAssetToken build() {
    if (kind == null || token == null) {
      throw Internal.missingRequiredFields(kind, "kind", token, "token");
    }
    return new PreviewAssetToken(kind, token, buildUnknownFields());
  }
}
