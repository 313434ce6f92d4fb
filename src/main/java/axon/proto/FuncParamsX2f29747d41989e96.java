/*
 * Holds an immutable record of file_path and user_id strings, a MoltenFfiInstanceMsg callback and
 * a _molten_ctx byte string, with FilePathUserParamsAdapter as its protobuf adapter. Either
 * constructor stores the four values as given. newBuilder copies them and the unknown fields into
 * a FuncParamsFilePathBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FilePathUserParamsAdapter;
import app.proto.codec.FuncParamsFilePathBuilder;

import okio.ByteString;

public final class FuncParamsX2f29747d41989e96 extends Message<FuncParamsX2f29747d41989e96, FuncParamsFilePathBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2f29747d41989e96> ADAPTER = new FilePathUserParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2f29747d41989e96.class);

  public static final String DEFAULT_FILE_PATH = "";

  public static final String DEFAULT_USER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_path;

  public final String user_id;

  /**
   * No DEFAULT_ constant exists for callback, so a null passed in stays null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX2f29747d41989e96(String file_path, String user_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Passing ByteString.EMPTY means a freshly built record carries no unknown fields.
    this(file_path, user_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2f29747d41989e96.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2f29747d41989e96(String file_path, String user_id,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_path = file_path;
    this.user_id = user_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsFilePathBuilder newBuilder() {
    FuncParamsFilePathBuilder builder = new FuncParamsFilePathBuilder();
    builder.filePath = file_path;
    builder.userId = user_id;
    // The builder receives the same callback reference rather than a copy, so the message and the
    // builder share it.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
