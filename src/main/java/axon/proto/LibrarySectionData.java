/*
 * Immutable Wire protobuf message for one section of a library listing: a page token, a title, a
 * date string, an integer sub_type and a list of LibraryFile messages. LibraryState holds a list
 * of these sections. The constructors store the values, with the list as an immutable copy, and
 * ADAPTER encodes them. newBuilder hands back a mutable copy for changes.
 */
package axon.proto;

import app.proto.codec.LibrarySectionDataAdapter;
import app.proto.codec.LibrarySectionDataBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class LibrarySectionData extends Message<LibrarySectionData, LibrarySectionDataBuilder> {
  public static final ProtoAdapter<LibrarySectionData> ADAPTER = new LibrarySectionDataAdapter(FieldEncoding.LENGTH_DELIMITED,
      LibrarySectionData.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  /**
   * The date is kept as a string; this class does no parsing or format check.
   */
  public static final String DEFAULT_DATE = "";

  public static final Integer DEFAULT_SUB_TYPE = 0;

  public final String page_token;

  public final String title;

  public final String date;

  public final Integer sub_type;

  /**
   * Holds an immutable copy of the list passed in. The LibraryFile elements themselves are shared,
   * but they are immutable messages too.
   */
  public final List<LibraryFile> files;

  public LibrarySectionData(String page_token, String title, String date, Integer sub_type,
      List<LibraryFile> files) {
    this(page_token, title, date, sub_type, files, ByteString.EMPTY);
  }

  /**
   * The title, date and sub_type are stored as given; a null is not replaced by its DEFAULT_
   * value.
   */
  public LibrarySectionData(String page_token, String title, String date, Integer sub_type,
      List<LibraryFile> files, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.title = title;
    this.date = date;
    this.sub_type = sub_type;
    this.files = Internal.immutableCopyOf("files", files);
  }

  @Override
  public LibrarySectionDataBuilder newBuilder() {
    LibrarySectionDataBuilder builder = new LibrarySectionDataBuilder();
    builder.pageToken = page_token;
    builder.title = title;
    builder.date = date;
    builder.total = sub_type;
    // copyOf gives the builder a separate mutable list, so adding or removing files there never
    // changes this section.
    builder.files = Internal.copyOf("files", files);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output lists no files or titles, only the class name and hash.
    return LibrarySectionData.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
