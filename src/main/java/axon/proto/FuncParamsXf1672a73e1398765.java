/*
 * Immutable Wire protobuf message with two fields: a file_path string and an opaque _molten_ctx
 * byte string. The ADAPTER uses length-delimited field encoding for both encoding and decoding.
 * newBuilder turns an instance back into a FilePathBuilder2 that carries the same values and
 * unknown fields.
 */
package axon.proto;

import app.proto.codec.FilePathBuilder2;
import app.proto.codec.FilePathParamsAdapter3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf1672a73e1398765 extends Message<FuncParamsXf1672a73e1398765, FilePathBuilder2> {
  public static final ProtoAdapter<FuncParamsXf1672a73e1398765> ADAPTER = new FilePathParamsAdapter3((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf1672a73e1398765.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not substitute this empty-string default; a null file_path is kept as
   * null.
   */
  public static final String DEFAULT_FILE_PATH = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_path;

  public final ByteString _molten_ctx;

  public FuncParamsXf1672a73e1398765(String file_path, ByteString _molten_ctx) {
    this(file_path, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf1672a73e1398765.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf1672a73e1398765(String file_path, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_path = file_path;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FilePathBuilder2 newBuilder()
  {
    FilePathBuilder2 localBuilder=new FilePathBuilder2();
    // The builder keeps the snake_case name file_path but renames the context to moltenCtx, so
    // renaming a field means updating this mapping by hand.
    localBuilder.file_path = file_path;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
