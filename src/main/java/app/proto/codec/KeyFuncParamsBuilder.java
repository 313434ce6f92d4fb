/*
 * Builds a params message from a required string key and an optional byte context; build throws
 * naming "key" when it is null, while an empty key is accepted.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2fc6e58c67e4a6eb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyFuncParamsBuilder extends Message.Builder<FuncParamsX2fc6e58c67e4a6eb, KeyFuncParamsBuilder> {
  public String key;

  public ByteString moltenCtx;

  public KeyFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX2fc6e58c67e4a6eb build() {
    if (key == null) {
      throw Internal.missingRequiredFields(key, "key");
    }
    return new FuncParamsX2fc6e58c67e4a6eb(key, moltenCtx, super.buildUnknownFields());
  }
}
