/*
 * Immutable Wire message holding a key string, a value string and _molten_ctx bytes, encoded by
 * the KeyValueAdapter in ADAPTER. The three-argument constructor fills in empty unknown fields,
 * and newBuilder turns an instance back into a KeyValueBuilder for making altered copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.KeyValueBuilder;
import app.proto.codec.KeyValueAdapter;

import okio.ByteString;

public final class FuncParamsXc2948d66c4a66a5a extends Message<FuncParamsXc2948d66c4a66a5a, KeyValueBuilder> {
  public static final ProtoAdapter<FuncParamsXc2948d66c4a66a5a> ADAPTER = new KeyValueAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXc2948d66c4a66a5a.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  public final String value;

  public final ByteString _molten_ctx;

  /**
   * Both strings are positional and of the same type, so swapping key and value still compiles.
   */
  public FuncParamsXc2948d66c4a66a5a(String key, String value, ByteString _molten_ctx) {
    this(key, value, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      return FuncParamsXc2948d66c4a66a5a.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsXc2948d66c4a66a5a(String key, String value, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyValueBuilder newBuilder() {
    KeyValueBuilder builder = new KeyValueBuilder();
    builder.key = key;
    builder.value = value;
    // This builder names the field extraBytes, not moltenCtx as the other builders here do.
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
