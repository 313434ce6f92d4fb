/*
 * Immutable Wire protobuf message for a page of library content: a list of LibrarySectionData, a
 * has_more flag, a cursor string and a FilterType. Each section in turn holds LibraryFile
 * messages, so one LibraryState carries a three-level tree of immutable messages. newBuilder
 * copies the top level into a mutable builder for changes.
 */
package axon.proto;

import app.proto.codec.LibraryStateAdapter;
import app.proto.codec.LibraryStateBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class LibraryState extends Message<LibraryState, LibraryStateBuilder> {
  public static final ProtoAdapter<LibraryState> ADAPTER = new LibraryStateAdapter(FieldEncoding.LENGTH_DELIMITED,
      LibraryState.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CURSOR = "";

  public static final Boolean DEFAULT_HAS_MORE = false;

  /**
   * The default filter is VAR_FILTER_TYPE_ALL. The constructor does not apply it, so a null filter
   * stays null.
   */
  public static final FilterType DEFAULT_FILTER_TYPE = FilterType.VAR_FILTER_TYPE_ALL;

  public final List<LibrarySectionData> sections;

  public final Boolean has_more;

  public final String cursor;

  public final FilterType filter_type;

  public LibraryState(List<LibrarySectionData> sections, Boolean has_more, String cursor,
      FilterType filter_type) {
    this(sections, has_more, cursor, filter_type, ByteString.EMPTY);
  }

  public LibraryState(List<LibrarySectionData> sections, Boolean has_more, String cursor,
      FilterType filter_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Only the top-level list is copied; the sections inside are shared, but they are immutable
    // messages.
    this.sections = Internal.immutableCopyOf("sections", sections);
    this.has_more = has_more;
    this.cursor = cursor;
    this.filter_type = filter_type;
  }

  @Override
  public LibraryStateBuilder newBuilder() {
    LibraryStateBuilder builder = new LibraryStateBuilder();
    // The builder calls the section list items and receives its own mutable copy of it.
    builder.items = Internal.copyOf("sections", sections);
    builder.hasMore = has_more;
    // The builder's member for the cursor is named nextCursor.
    builder.nextCursor = cursor;
    builder.filterType = filter_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash, not the sections or cursor.
    return LibraryState.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
