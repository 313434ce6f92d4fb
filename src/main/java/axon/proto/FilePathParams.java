/*
 * Immutable Wire message with a file path, an AsrSessionType, a callback instance handle and
 * opaque _molten_ctx bytes. ADAPTER encodes and decodes it. newBuilder copies every field, plus
 * unknown fields, into a FilePathBuilder; note that the context bytes land in the builder's field
 * named context, not moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FilePathBuilder;
import app.proto.codec.FilePathParamsAdapter;

import okio.ByteString;

public final class FilePathParams extends Message<FilePathParams, FilePathBuilder> {
  /**
   * Shared codec handed to each instance through super; its static setup comes before any
   * construction.
   */
  public static final ProtoAdapter<FilePathParams> ADAPTER = new FilePathParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FilePathParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILE_PATH = "";

  /**
   * Recording is the declared default session type for this message.
   */
  public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_path;

  public final AsrSessionType session_type;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FilePathParams(String file_path, AsrSessionType session_type, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set; all four values are stored just as passed.
    this(file_path, session_type, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FilePathParams(String file_path, AsrSessionType session_type, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_path = file_path;
    this.session_type = session_type;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FilePathBuilder newBuilder() {
    FilePathBuilder builder = new FilePathBuilder();
    builder.filePath = file_path;
    builder.sessionType = session_type;
    builder.callback = callback;
    // The builder names this field context, so edits to the context bytes go there.
    builder.context = _molten_ctx;
    // Keeps tags unknown to this class, so a decode, edit and re-encode cycle preserves them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash, never the path or the callback.
    return FilePathParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
