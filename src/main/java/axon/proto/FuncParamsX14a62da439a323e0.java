/*
 * Immutable Wire protobuf message holding an output_path string and a _molten_ctx byte string.
 * ADAPTER encodes and decodes it. newBuilder copies both values and the unknown fields into a
 * FuncParamsOutputPathBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsOutputPathBuilder;
import app.proto.codec.FuncParamsOutputPathAdapter;

import okio.ByteString;

public final class FuncParamsX14a62da439a323e0 extends Message<FuncParamsX14a62da439a323e0, FuncParamsOutputPathBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX14a62da439a323e0> ADAPTER = new FuncParamsOutputPathAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX14a62da439a323e0.class);
  
  /**
   * Empty-string default for output_path. The constructors do not apply it, so a null path stays
   * null.
   */
  public static final String DEFAULT_OUTPUT_PATH = "";
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final String output_path;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX14a62da439a323e0(String output_path, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY for the unknown fields.
    this(output_path, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX14a62da439a323e0(String output_path, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.output_path = output_path;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsOutputPathBuilder newBuilder() {
    FuncParamsOutputPathBuilder builder = new FuncParamsOutputPathBuilder();
    builder.outputPath = this.output_path;
    // The builder names the context bytes ctx, and output_path becomes outputPath.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Gives only the class name and hex hash code, so the path does not appear.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
