/*
 * Builds a key-value params message where key and value are required and extra is optional.
 */
package app.proto.codec;

import axon.proto.KeyValueParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueFuncParamsBuilder extends Message.Builder<KeyValueParams, KeyValueFuncParamsBuilder> {
  public ByteString extra;

  public ByteString value;

  public String key;

  public KeyValueFuncParamsBuilder() {
  }

  @Override
  public KeyValueParams build() {
    if (key == null || value == null) {
      throw Internal.missingRequiredFields(key, "key", value, "value");
    }
    // The constructor takes key, value, extra, not the order in which the fields are declared.
    return new KeyValueParams(key, value, extra, super.buildUnknownFields());
  }
}
