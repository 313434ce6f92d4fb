/*
 * Immutable Wire message carrying two strings, key and input_content, plus an opaque _molten_ctx
 * byte string. The static ADAPTER is passed to Message by every instance and is the codec for the
 * class. The three-argument constructor delegates with empty unknown fields. newBuilder copies all
 * three fields, with input_content renamed inputContent and _molten_ctx renamed moltenCtx, into a
 * KeyInputContentParamsBuilder along with the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.KeyInputContentParamsBuilder;
import app.proto.codec.KeyInputParamsAdapter;

import okio.ByteString;

public final class KeyInputParams extends Message<KeyInputParams, KeyInputContentParamsBuilder> {
  public static final ProtoAdapter<KeyInputParams> ADAPTER = new KeyInputParamsAdapter(FieldEncoding.LENGTH_DELIMITED, KeyInputParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * Public defaults for the two string fields; the constructors do not fall back to them, so a
   * null key or input_content is kept as null.
   */
  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_INPUT_CONTENT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  public final String input_content;

  public final ByteString _molten_ctx;

  public KeyInputParams(String key, String input_content, ByteString _molten_ctx) {
    this(key, input_content, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return KeyInputParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  /**
   * Full constructor: unlike the short form, it takes the unknown-field bytes explicitly.
   */
  public KeyInputParams(String key, String input_content, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.input_content = input_content;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyInputContentParamsBuilder newBuilder() {
    KeyInputContentParamsBuilder builder = new KeyInputContentParamsBuilder();
    builder.key = key;
    builder.inputContent = input_content;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go with the copy so nothing outside the declared fields is lost.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
