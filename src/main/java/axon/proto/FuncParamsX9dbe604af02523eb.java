/*
 * Immutable message with a string key, a boxed 64-bit value and an optional context. It is coded
 * by FuncParamsKeyValueAdapter, and newBuilder copies all three fields plus the unknown fields
 * into a KeyValueParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.KeyValueParamsBuilder;
import app.proto.codec.FuncParamsKeyValueAdapter;

import okio.ByteString;

public final class FuncParamsX9dbe604af02523eb extends Message<FuncParamsX9dbe604af02523eb, KeyValueParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX9dbe604af02523eb> ADAPTER = new FuncParamsKeyValueAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX9dbe604af02523eb.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults: an empty key and a value of zero. The constructors don't apply them, so
   * unset fields stay null.
   */
  public static final String DEFAULT_KEY = "";

  public static final Long DEFAULT_VALUE = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String key;

  /**
   * Boxed, so null and 0 are different states here.
   */
  public final Long value;

  public final ByteString _molten_ctx;

  public FuncParamsX9dbe604af02523eb(String key, Long value, ByteString _molten_ctx) {
    // Starts with empty unknown fields, as for a message built in code.
    this(key, value, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX9dbe604af02523eb(String key, Long value, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public KeyValueParamsBuilder newBuilder() {
    KeyValueParamsBuilder builder = new KeyValueParamsBuilder();
    builder.key = key;
    builder.value = value;
    builder.moltenCtx = _molten_ctx;
    // Keeps unknown fields across a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash, so key and value never show in this string.
    return FuncParamsX9dbe604af02523eb.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
