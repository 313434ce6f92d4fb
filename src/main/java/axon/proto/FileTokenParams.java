/*
 * Immutable Wire message carrying a file_token, a memo_file_token and an opaque _molten_ctx byte
 * string. All three are set once in the constructor and encoded through the static ADAPTER. The
 * short constructor delegates with empty unknown fields. newBuilder returns a
 * FuncParamsMemoFileBuilder primed with the current values, where _molten_ctx lands in the
 * builder's ctx field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileTokenParamsAdapter4;
import app.proto.codec.FuncParamsMemoFileBuilder;

import okio.ByteString;

public final class FileTokenParams extends Message<FileTokenParams, FuncParamsMemoFileBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FileTokenParams> ADAPTER = new FileTokenParamsAdapter4(FieldEncoding.LENGTH_DELIMITED, FileTokenParams.class);

  /**
   * Defaults for the two token strings. Nothing here applies them, so a null token passed in stays
   * null.
   */
  public static final String DEFAULT_FILE_TOKEN = "";

  public static final String DEFAULT_MEMO_FILE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_token;

  public final String memo_file_token;

  public final ByteString _molten_ctx;

  public FileTokenParams(String fileToken, String memoFileToken, ByteString moltenCtx) {
    this(fileToken, memoFileToken, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return FileTokenParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FileTokenParams(String file_token, String memo_file_token, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
    this.memo_file_token = memo_file_token;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsMemoFileBuilder newBuilder() {
    FuncParamsMemoFileBuilder builder = new FuncParamsMemoFileBuilder();
    builder.fileToken = file_token;
    builder.memoFileToken = memo_file_token;
    builder.ctx = _molten_ctx;
    // Keeps any unknown fields the message holds, so a rebuilt copy retains them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
