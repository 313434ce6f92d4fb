/*
 * Immutable Wire protobuf message carrying a file path, a FileShareStatus and an opaque
 * _molten_ctx byte string. Instances are encoded and decoded through ADAPTER. newBuilder copies
 * all three fields plus the unknown fields into a FileShareStatusRequestBuilder so a modified copy
 * can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileShareStatusRequestBuilder;
import app.proto.codec.FileShareParamsAdapter;

import okio.ByteString;

public final class FuncParamsX4bf4ed6c0fbcbeba extends Message<FuncParamsX4bf4ed6c0fbcbeba, FileShareStatusRequestBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX4bf4ed6c0fbcbeba> ADAPTER = new FileShareParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4bf4ed6c0fbcbeba.class);

  /**
   * Empty-string default for file_path, kept as a constant; the constructors store whatever they
   * are given, so a null path stays null.
   */
  public static final String DEFAULT_FILE_PATH = "";

  /**
   * Default share status constant; it is not substituted by the constructors, so a null
   * new_share_status remains null in the message.
   */
  public static final FileShareStatus DEFAULT_NEW_SHARE_STATUS = FileShareStatus.VAR_FILE_SHARE_STATUS_SHARE_PUBLIC;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_path;

  public final FileShareStatus new_share_status;

  public final ByteString _molten_ctx;

  public FuncParamsX4bf4ed6c0fbcbeba(String file_path, FileShareStatus new_share_status,
      ByteString _molten_ctx) {
    // Convenience form that supplies empty unknown fields.
    this(file_path, new_share_status, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Output shows class name and hex hash code only, so logs never reveal the path.
    return FuncParamsX4bf4ed6c0fbcbeba.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4bf4ed6c0fbcbeba(String file_path, FileShareStatus new_share_status,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_path = file_path;
    this.new_share_status = new_share_status;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FileShareStatusRequestBuilder newBuilder() {
    FileShareStatusRequestBuilder builder = new FileShareStatusRequestBuilder();
    builder.filePath = file_path;
    builder.newShareStatus = new_share_status;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
