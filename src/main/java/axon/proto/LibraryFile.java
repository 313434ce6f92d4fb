/*
 * Immutable Wire protobuf message describing one library file with eleven fields: ten strings
 * (ids, names, URLs, tokens, path) and one FileType. It is the element type of the files list in
 * LibrarySectionData. The constructors store every value as given, and ADAPTER encodes them
 * through the Message base. newBuilder copies each field into a fresh LibraryFileBuilder along
 * with the unknown fields.
 */
package axon.proto;

import app.proto.codec.LibraryFileAdapter;
import app.proto.codec.LibraryFileBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LibraryFile extends Message<LibraryFile, LibraryFileBuilder> {
  public static final ProtoAdapter<LibraryFile> ADAPTER = new LibraryFileAdapter(FieldEncoding.LENGTH_DELIMITED, LibraryFile.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_MD5 = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DISPLAY_NAME = "";

  /**
   * The default file type is VAR_FILE_TYPE_PAGE; like the other DEFAULT_ constants, the
   * constructor does not apply it.
   */
  public static final FileType DEFAULT_FILE_TYPE = FileType.VAR_FILE_TYPE_PAGE;

  public static final String DEFAULT_PREVIEW_URL = "";

  public static final String DEFAULT_DRIVE_TOKEN = "";

  public static final String DEFAULT_PATH = "";

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final String DEFAULT_OPEN_URL = "";

  public static final String DEFAULT_DOWNLOAD_URL = "";

  public final String id;

  public final String md5;

  public final String name;

  public final String display_name;

  /**
   * A FileType enum value; a null passed in stays null.
   */
  public final FileType file_type;

  public final String preview_url;

  public final String drive_token;

  public final String path;

  public final String page_token;

  public final String open_url;

  public final String download_url;

  public LibraryFile(String id, String md5, String name, String display_name, FileType file_type,
      String preview_url, String drive_token, String path, String page_token, String open_url,
      String download_url) {
    this(id, md5, name, display_name, file_type, preview_url, drive_token, path, page_token, open_url, download_url, ByteString.EMPTY);
  }

  /**
   * Argument order matters. All but one parameter are Strings, so swapping two of them, for
   * example path and page_token, compiles without error and silently stores values in the wrong
   * fields.
   */
  public LibraryFile(String id, String md5, String name, String display_name, FileType file_type,
      String preview_url, String drive_token, String path, String page_token, String open_url,
      String download_url, ByteString unknownFields) {
    // The superclass must receive ADAPTER and unknownFields first; the eleven fields are then
    // assigned unchanged, with no defaults applied.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.md5 = md5;
    this.name = name;
    this.display_name = display_name;
    this.file_type = file_type;
    this.preview_url = preview_url;
    this.drive_token = drive_token;
    this.path = path;
    this.page_token = page_token;
    this.open_url = open_url;
    this.download_url = download_url;
  }

  @Override
  public LibraryFileBuilder newBuilder() {
    // Each field is copied one by one into a new builder. A field added to this class needs its
    // own line here, or it is lost when a caller rebuilds.
    LibraryFileBuilder builder = new LibraryFileBuilder();
    builder.id = id;
    builder.md5 = md5;
    builder.name = name;
    builder.displayName = display_name;
    builder.fileType = file_type;
    builder.fileSize = preview_url;
    builder.mimeType = drive_token;
    builder.thumbnailUrl = path;
    builder.pageToken = page_token;
    builder.openUrl = open_url;
    builder.downloadUrl = download_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, never ids, paths or URLs.
    return LibraryFile.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
