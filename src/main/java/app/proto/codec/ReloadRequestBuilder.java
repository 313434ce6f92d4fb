/*
 * Builds ReloadParams from a required reload flag and optional context bytes.
 */
package app.proto.codec;

import axon.proto.ReloadParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ReloadRequestBuilder extends Message.Builder<ReloadParams, ReloadRequestBuilder> {
  public Boolean reload;

  public ByteString moltenContext;

  @Override
  public ReloadParams build() {
    Boolean reload = this.reload;
    // reload is boxed, so false is a valid setting and only null throws.
    if (reload == null) {
      throw Internal.missingRequiredFields(reload, "reload");
    }
    return new ReloadParams(reload, moltenContext, super.buildUnknownFields());
  }
}
