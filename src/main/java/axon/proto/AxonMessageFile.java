/*
 * Immutable Wire message describing a file entry. It holds an AxonMessageFileKind, name, path,
 * size, a directory flag and several string attributes. It also holds an AxonMessageFilePageInfo,
 * a URL and a folder-visibility string. All twelve values are stored as given, and unknown-field
 * bytes are kept for re-encoding by ADAPTER. newBuilder hands the values to an
 * AxonMessageFileBuilder whose field names differ, so a change on either side must keep that
 * mapping in step.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonMessageFileBuilder;
import app.proto.codec.AxonMessageFileAdapter;

import okio.ByteString;

public final class AxonMessageFile extends Message<AxonMessageFile, AxonMessageFileBuilder> {
  public static final ProtoAdapter<AxonMessageFile> ADAPTER = new AxonMessageFileAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonMessageFile.class);

  private static final long serialVersionUID = 0L;

  public static final AxonMessageFileKind DEFAULT_KIND = AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_FILE;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_PATH = "";

  /**
   * size is a boxed Long with default 0, and its unit is not set by this class.
   */
  public static final Long DEFAULT_SIZE = 0L;

  public static final Boolean DEFAULT_IS_DIRECTORY = false;

  /**
   * modified_time is kept as a String, not a number like size.
   */
  public static final String DEFAULT_MODIFIED_TIME = "";

  public static final String DEFAULT_DRIVE_TOKEN = "";

  public static final String DEFAULT_DRIVE_VERSION = "";

  public static final String DEFAULT_CONTENT_TYPE = "";

  public static final String DEFAULT_FILE_URL = "";

  public static final String DEFAULT_FOLDER_VISIBILITY = "";

  public final AxonMessageFileKind kind;

  public final String name;

  public final String path;

  public final Long size;

  public final Boolean is_directory;

  public final String modified_time;

  public final String drive_token;

  public final String drive_version;

  public final String content_type;

  /**
   * Nested message with no DEFAULT_ constant. It may be null, since the constructors do not check
   * it.
   */
  public final AxonMessageFilePageInfo page_info;

  public final String file_url;

  public final String folder_visibility;

  public AxonMessageFile(AxonMessageFileKind kind, String name, String path, Long size,
      Boolean is_directory, String modified_time, String drive_token, String drive_version,
      String content_type, AxonMessageFilePageInfo page_info, String file_url,
      String folder_visibility) {
    this(kind, name, path, size, is_directory, modified_time, drive_token, drive_version, content_type, page_info, file_url, folder_visibility, ByteString.EMPTY);
  }

  public AxonMessageFile(AxonMessageFileKind kind, String name, String path, Long size,
      Boolean is_directory, String modified_time, String drive_token, String drive_version,
      String content_type, AxonMessageFilePageInfo page_info, String file_url,
      String folder_visibility, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.kind = kind;
    this.name = name;
    this.path = path;
    this.size = size;
    this.is_directory = is_directory;
    this.modified_time = modified_time;
    this.drive_token = drive_token;
    this.drive_version = drive_version;
    this.content_type = content_type;
    this.page_info = page_info;
    this.file_url = file_url;
    this.folder_visibility = folder_visibility;
  }

  @Override
  public AxonMessageFileBuilder newBuilder() {
    AxonMessageFileBuilder builder = new AxonMessageFileBuilder();
    builder.kind = kind;
    // Builder names do not match the message's. name goes to title, is_directory to readOnly and
    // modified_time to mimeType. drive_token goes to previewUrl, drive_version to thumbnailUrl and
    // content_type to checksum. file_url goes to createdAt and folder_visibility to updatedAt.
    builder.title = name;
    builder.path = path;
    builder.size = size;
    builder.readOnly = is_directory;
    builder.mimeType = modified_time;
    builder.previewUrl = drive_token;
    builder.thumbnailUrl = drive_version;
    builder.checksum = content_type;
    builder.pageInfo = page_info;
    builder.createdAt = file_url;
    builder.updatedAt = folder_visibility;
    // Carries unknown-field bytes so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows no field values, only the class name and the hashCode in hex.
    return AxonMessageFile.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
