/*
 * Combines a TemplateListKey with an error string into TemplateListKeyErrorParams.
 */
package app.proto.codec;

import axon.proto.TemplateListKeyErrorParams;
import axon.proto.TemplateListKey;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsKeyBuilder
    extends Message.Builder<TemplateListKeyErrorParams, FuncParamsKeyBuilder> {
  public TemplateListKey key;

  public String error;

  public ByteString extraBytes;

  @Override
  public TemplateListKeyErrorParams build() {
    // Both key and error are required and are reported together when missing. extraBytes is
    // optional and is forwarded unchanged.
    if (key == null
        || error == null) {
      throw Internal.missingRequiredFields(key, "key",
          error, "error");
    }
    return new TemplateListKeyErrorParams(key, error, extraBytes, buildUnknownFields());
  }
}
