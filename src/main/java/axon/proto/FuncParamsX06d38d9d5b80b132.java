/*
 * Immutable parameter message with one Boolean result and an opaque _molten_ctx byte string,
 * encoded length-delimited by ADAPTER. The constructors store the boxed values unchanged, and
 * newBuilder copies them with the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsBoolAdapter;
import app.proto.codec.FuncParamsBoolBuilder;

import okio.ByteString;

public final class FuncParamsX06d38d9d5b80b132 extends Message<FuncParamsX06d38d9d5b80b132, FuncParamsBoolBuilder> {
  public static final ProtoAdapter<FuncParamsX06d38d9d5b80b132> ADAPTER = new FuncParamsBoolAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX06d38d9d5b80b132.class);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_RESULT = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Boxed so that null can stand for unset; the constructor does not replace null with
   * DEFAULT_RESULT.
   */
  public final Boolean result;

  public final ByteString _molten_ctx;

  public FuncParamsX06d38d9d5b80b132(Boolean result, ByteString _molten_ctx) {
    this(result, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX06d38d9d5b80b132(Boolean result, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsBoolBuilder newBuilder() {
    FuncParamsBoolBuilder builder = new FuncParamsBoolBuilder();
    builder.result = result;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output is the class name and a hex hash code only, so the result value is not shown.
    return FuncParamsX06d38d9d5b80b132.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
