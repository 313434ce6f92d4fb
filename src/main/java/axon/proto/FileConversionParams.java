/*
 * Immutable Wire message carrying an input_path and output_path string pair plus an opaque
 * _molten_ctx byte string. Each constructor leads into the four-argument one, which registers the
 * static ADAPTER and the unknown fields with the Message base. newBuilder copies everything back
 * out, unknown fields included, so editing and rebuilding keeps them.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileConversionParamsBuilder;
import app.proto.codec.FileParamsAdapter;

import okio.ByteString;

public final class FileConversionParams extends Message<FileConversionParams, FileConversionParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FileConversionParams> ADAPTER = new FileParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FileConversionParams.class);

  /**
   * The empty-string defaults are only declared constants; the constructors store their arguments
   * as given, null included.
   */
  public static final String DEFAULT_INPUT_PATH = "";

  public static final String DEFAULT_OUTPUT_PATH = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String input_path;

  public final String output_path;

  public final ByteString _molten_ctx;

  public FileConversionParams(String inputPath, String outputPath, ByteString moltenCtx) {
    // Passing ByteString.EMPTY means a message built in code starts with no unknown fields.
    this(inputPath, outputPath, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return FileConversionParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FileConversionParams(String input_path, String output_path, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.input_path = input_path;
    this.output_path = output_path;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FileConversionParamsBuilder newBuilder() {
    FileConversionParamsBuilder builder = new FileConversionParamsBuilder();
    builder.inputPath = input_path;
    builder.outputPath = output_path;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
