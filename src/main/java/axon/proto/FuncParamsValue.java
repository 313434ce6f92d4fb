/*
 * Immutable wrapper that couples a single String value with an opaque _molten_ctx byte string.
 * Each instance registers the shared ADAPTER and its unknown fields with the Wire Message base
 * class. newBuilder copies the values into a TokenRequestBuilder, which uses different field
 * names, so code moving between message and builder must map them.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TokenRequestBuilder;
import app.proto.codec.ValueParamsAdapter;

import okio.ByteString;

public final class FuncParamsValue extends Message<FuncParamsValue, TokenRequestBuilder> {
  public static final ProtoAdapter<FuncParamsValue> ADAPTER = new ValueParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsValue.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors ignore this default; a null value stays null.
   */
  public static final String DEFAULT_VALUE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String value;

  public final ByteString _molten_ctx;

  public FuncParamsValue(String value, ByteString _molten_ctx) {
    this(value, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsValue(String value, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TokenRequestBuilder newBuilder() {
    TokenRequestBuilder builder = new TokenRequestBuilder();
    // On the builder the value is called token and the context is called context.
    builder.token = value;
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The value string is never printed, only the class name and hex hash.
    return FuncParamsValue.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
