/*
 * Immutable Wire protobuf message holding two strings, code and state, plus an opaque _molten_ctx
 * byte string. ADAPTER encodes and decodes it. newBuilder copies the three fields and any unknown
 * fields into an OAuthCallbackParamsBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OAuthCallbackParamsBuilder;
import app.proto.codec.CodeStateFuncParamsAdapter;

import okio.ByteString;

public final class FuncParamsX50ccc779abfcc461 extends Message<FuncParamsX50ccc779abfcc461, OAuthCallbackParamsBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX50ccc779abfcc461> ADAPTER = new CodeStateFuncParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX50ccc779abfcc461.class);

  /**
   * Both string defaults are empty strings; the constructors store the arguments as given, so null
   * stays null.
   */
  public static final String DEFAULT_CODE = "";

  public static final String DEFAULT_STATE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String code;

  public final String state;

  public final ByteString _molten_ctx;

  /**
   * Convenience form with empty unknown fields.
   */
  public FuncParamsX50ccc779abfcc461(String code, String state, ByteString _molten_ctx) {
    this(code, state, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Text form omits code and state, showing only the class name and hex hash code.
    return FuncParamsX50ccc779abfcc461.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX50ccc779abfcc461(String code, String state, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Message keeps the adapter and unknown fields before the field values are assigned.
    super(ADAPTER, unknownFields);
    this.code = code;
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public OAuthCallbackParamsBuilder newBuilder() {
    OAuthCallbackParamsBuilder builder = new OAuthCallbackParamsBuilder();
    builder.code = code;
    builder.state = state;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
