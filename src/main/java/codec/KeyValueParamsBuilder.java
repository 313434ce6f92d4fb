package codec;

import axon.proto.KeyValueParams;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link KeyValueParams}.
 */
public final class KeyValueParamsBuilder extends Message.Builder<KeyValueParams, KeyValueParamsBuilder> {
  public String key;

  public ByteString value;

  public ByteString extra;

  @Override
  public KeyValueParams build() {
    return new KeyValueParams(key, value, extra, buildUnknownFields());
  }
}
