/*
 * Immutable Wire message holding a String key, a boxed Double value and _molten_ctx bytes, encoded
 * by the KeyValueParamsAdapter2 in ADAPTER. The three-argument constructor supplies empty unknown
 * fields, and newBuilder copies all three fields plus unknown fields into a
 * KeyValueParamsBuilder2.
 */
package axon.proto;

import app.proto.codec.KeyValueParamsAdapter2;
import app.proto.codec.KeyValueParamsBuilder2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsXecdec84394b20a7d extends Message<FuncParamsXecdec84394b20a7d, KeyValueParamsBuilder2> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsXecdec84394b20a7d> ADAPTER =
      new KeyValueParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXecdec84394b20a7d.class);

  public static final String DEFAULT_KEY = "";

  /**
   * Boxed zero default for value; because value is a Double object rather than a primitive, the
   * constructors accept and store null, and this default is not substituted.
   */
  public static final Double DEFAULT_VALUE = 0.0D;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Key.
   */
  public final String key;

  /**
   * Value.
   */
  public final Double value;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FuncParamsXecdec84394b20a7d(String key, Double value, ByteString _molten_ctx) {
    this(key, value, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXecdec84394b20a7d.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param key Key.
   * @param value Value.
   * @param _molten_ctx Molten context data.
   */
  public FuncParamsXecdec84394b20a7d(String key, Double value, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyValueParamsBuilder2 newBuilder() {
    KeyValueParamsBuilder2 builder = new KeyValueParamsBuilder2();
    builder.key = key;
    // Copies the Double reference as is, so a null value stays null in the builder.
    builder.value = value;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
