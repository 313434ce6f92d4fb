package app.proto.codec;

import axon.proto.FuncParamsX467ae2fe64c8e63e;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class KeyValueFuncParamsBuilder extends Message.Builder<FuncParamsX467ae2fe64c8e63e, KeyValueFuncParamsBuilder> {
  public ByteString extra;

  public ByteString value;

  public String key;

  public KeyValueFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX467ae2fe64c8e63e build() {
    // key and value are required; extra may be null. The constructor takes key, value, extra, not
    // field order.
    if (key == null || value == null) {
      throw Internal.missingRequiredFields(key, "key", value, "value");
    }
    return new FuncParamsX467ae2fe64c8e63e(key, value, extra, super.buildUnknownFields());
  }
}
