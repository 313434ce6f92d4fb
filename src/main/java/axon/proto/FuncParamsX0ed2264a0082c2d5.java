/*
 * Immutable Wire protobuf message reporting a single progress value as a Double, together with a
 * _molten_ctx byte string. ADAPTER encodes it, and newBuilder copies both fields and the unknown
 * fields into a ProgressParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ProgressParamsBuilder;
import app.proto.codec.FuncParamsProgressAdapter;

import okio.ByteString;

public final class FuncParamsX0ed2264a0082c2d5 extends Message<FuncParamsX0ed2264a0082c2d5, ProgressParamsBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX0ed2264a0082c2d5> ADAPTER = new FuncParamsProgressAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0ed2264a0082c2d5.class);
  
  /**
   * Default of 0.0 for progress. It is not applied by the constructors, so a null progress stays
   * null.
   */
  public static final Double DEFAULT_PROGRESS = Double.valueOf(0.0D);
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final Double progress;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX0ed2264a0082c2d5(Double progress, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY as the unknown fields.
    this(progress, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX0ed2264a0082c2d5(Double progress, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.progress = progress;
    this._molten_ctx = _molten_ctx;
  }
  
  public ProgressParamsBuilder newBuilder() {
    ProgressParamsBuilder builder = new ProgressParamsBuilder();
    builder.progress = this.progress;
    // The builder stores _molten_ctx under the name ctx.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Returns the class name and hex hash code only, so the progress number is not shown.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
