/*
 * Describes an uploaded file as an immutable Wire message: a token, a name, a size and whether it
 * is an image. UploadedFileInfoAdapter encodes it. newBuilder copies the four fields and any
 * unknown fields into an UploadedFileInfoBuilder, renaming them to camelCase.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UploadedFileInfoBuilder;
import app.proto.codec.UploadedFileInfoAdapter;

import okio.ByteString;

public final class UploadedFileInfo extends Message<UploadedFileInfo, UploadedFileInfoBuilder> {
  public static final String DEFAULT_FILE_TOKEN = "";

  public static final String DEFAULT_FILE_NAME = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<UploadedFileInfo> ADAPTER = new UploadedFileInfoAdapter(FieldEncoding.LENGTH_DELIMITED, UploadedFileInfo.class);

  /**
   * The size defaults to 0L, and is_image below defaults to false.
   */
  public static final Long DEFAULT_FILE_SIZE = 0L;

  public static final Boolean DEFAULT_IS_IMAGE = false;

  public final String file_token;

  public final String file_name;

  /**
   * A boxed Long, so null passes through the constructor unchecked.
   */
  public final Long file_size;

  /**
   * A boxed Boolean, so it may be null. Unboxing it directly in a condition would throw a
   * NullPointerException.
   */
  public final Boolean is_image;

  public UploadedFileInfo(String file_token, String file_name, Long file_size, Boolean is_image) {
    this(file_token, file_name, file_size, is_image, ByteString.EMPTY);
  }

  public UploadedFileInfo(String file_token, String file_name, Long file_size, Boolean is_image, ByteString unknownFields) {
    // Stores each argument as given, with no checks on the token, the name or the size.
    super(ADAPTER, unknownFields);
    this.file_token = file_token;
    this.file_name = file_name;
    this.file_size = file_size;
    this.is_image = is_image;
  }

  @Override
  public UploadedFileInfoBuilder newBuilder() {
    UploadedFileInfoBuilder builder = new UploadedFileInfoBuilder();
    // Snake_case fields map to camelCase builder fields: file_token to fileToken, and so on for
    // the rest.
    builder.fileToken = file_token;
    builder.fileName = file_name;
    builder.fileSize = file_size;
    builder.isImage = is_image;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so the file token is not exposed through toString.
    return UploadedFileInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
