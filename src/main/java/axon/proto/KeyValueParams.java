/*
 * Immutable Wire message holding a string key, a raw ByteString value and an opaque _molten_ctx.
 * Construction goes through the four-argument constructor, which registers the static ADAPTER and
 * the unknown fields with the Message base. newBuilder copies the values back out, placing
 * _molten_ctx in the builder's extra field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.KeyValueParamsAdapter;
import app.proto.codec.KeyValueFuncParamsBuilder;

import okio.ByteString;

public final class KeyValueParams extends Message<KeyValueParams, KeyValueFuncParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<KeyValueParams> ADAPTER = new KeyValueParamsAdapter(FieldEncoding.LENGTH_DELIMITED, KeyValueParams.class);

  public static final String DEFAULT_KEY = "";

  /**
   * Both byte fields default to ByteString.EMPTY here, but the constructors store a null argument
   * as null.
   */
  public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  public final ByteString value;

  public final ByteString _molten_ctx;

  public KeyValueParams(String key, ByteString value, ByteString moltenCtx) {
    // A key-value message built in code starts with no unknown fields.
    this(key, value, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return KeyValueParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public KeyValueParams(String key, ByteString value, ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public KeyValueFuncParamsBuilder newBuilder() {
    KeyValueFuncParamsBuilder builder = new KeyValueFuncParamsBuilder();
    builder.key = key;
    builder.value = value;
    builder.extra = _molten_ctx;
    // Unknown fields follow the values so a rebuild keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
