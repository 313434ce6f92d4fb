package axon.proto;

import app.proto.codec.FileIoParamsBuilder;
import app.proto.codec.FuncParamsPathsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params with an input path, an output path and a callback.
 */
public final class FileIoParams extends Message<FileIoParams, FileIoParamsBuilder> {
  /**
   * Zero UID is fixed; a change breaks reading earlier serialized instances.
   */
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FileIoParams> ADAPTER =
      new FuncParamsPathsAdapter(FieldEncoding.LENGTH_DELIMITED, FileIoParams.class);

  public static final String DEFAULT_INPUT_PATH = "";

  public static final String DEFAULT_OUTPUT_PATH = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Input path.
   */
  public final String input_path;

  /**
   * Output path.
   */
  public final String output_path;

  /**
   * Callback FFI call info
   */
  public final MoltenFfiInstanceMsg callback;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FileIoParams(String input_path, String output_path, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Convenience form that attaches no unknown fields beyond the four declared ones.
    this(input_path, output_path, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Neither path is printed; output is the class name and hash, e.g.
    // "axon.proto.FileIoParams@1b6d3586".
    return FileIoParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param input_path Input path.
   * @param output_path Output path.
   * @param callback Callback FFI call info
   * @param _molten_ctx Molten context data.
   */
  public FileIoParams(String input_path, String output_path, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Runs first as Java requires; both paths are kept as given, unchecked.
    super(ADAPTER, unknownFields);
    this.input_path = input_path;
    this.output_path = output_path;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FileIoParamsBuilder newBuilder() {
    FileIoParamsBuilder builder = new FileIoParamsBuilder();
    builder.inputPath = input_path;
    builder.outputPath = output_path;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied too, so editing one path and rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
