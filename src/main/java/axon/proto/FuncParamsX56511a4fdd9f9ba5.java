/*
 * Immutable Wire protobuf message holding a file name and an opaque _molten_ctx byte string.
 * ADAPTER handles encoding and decoding, and newBuilder copies both fields and any unknown fields
 * into a FileNameBuilder for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileNameBuilder;
import app.proto.codec.FileNameParamsAdapter;

import okio.ByteString;

public final class FuncParamsX56511a4fdd9f9ba5 extends Message<FuncParamsX56511a4fdd9f9ba5, FileNameBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX56511a4fdd9f9ba5> ADAPTER = new FileNameParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX56511a4fdd9f9ba5.class);

  /**
   * Empty-string default for file_name; the constructors store their argument unchanged, so a null
   * name stays null.
   */
  public static final String DEFAULT_FILE_NAME = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String file_name;

  public final ByteString _molten_ctx;

  public FuncParamsX56511a4fdd9f9ba5(String file_name, ByteString _molten_ctx) {
    // Supplies empty unknown fields for messages built in code.
    this(file_name, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Text form omits the file name, giving only class name and hex hash code.
    return FuncParamsX56511a4fdd9f9ba5.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX56511a4fdd9f9ba5(String file_name, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.file_name = file_name;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FileNameBuilder newBuilder() {
    FileNameBuilder builder = new FileNameBuilder();
    // Copies the name into the builder's camelCase fileName field.
    builder.fileName = file_name;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
