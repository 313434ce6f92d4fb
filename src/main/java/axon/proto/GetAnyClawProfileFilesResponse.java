/*
 * Immutable Wire protobuf message carrying a page of AnyClawProfileFile entries, a next_cursor
 * string and a has_more flag, encoded and decoded by GetAnyClawProfileFilesResponseAdapter through
 * ADAPTER. newBuilder returns a GetAnyClawProfileFilesResponseBuilder seeded with a mutable copy
 * of files, both paging values and any unknown field bytes.
 */
package axon.proto;

import app.proto.codec.GetAnyClawProfileFilesResponseAdapter;
import app.proto.codec.GetAnyClawProfileFilesResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAnyClawProfileFilesResponse extends Message<GetAnyClawProfileFilesResponse, GetAnyClawProfileFilesResponseBuilder> {
  public static final ProtoAdapter<GetAnyClawProfileFilesResponse> ADAPTER = new GetAnyClawProfileFilesResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAnyClawProfileFilesResponse.class);

  /**
   * Empty string is the default cursor; the constructors do not substitute it when null is passed.
   */
  public static final String DEFAULT_NEXT_CURSOR = "";

  public static final Boolean DEFAULT_HAS_MORE = false;

  private static final long serialVersionUID = 0L;

  public final List<AnyClawProfileFile> files;

  public final String next_cursor;

  public final Boolean has_more;

  public GetAnyClawProfileFilesResponse(List<AnyClawProfileFile> files, String next_cursor,
      Boolean has_more) {
    this(files, next_cursor, has_more, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GetAnyClawProfileFilesResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAnyClawProfileFilesResponse(List<AnyClawProfileFile> files, String next_cursor,
      Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The label files names the field in Wire's error if the list is null or holds a null element.
    this.files = Internal.immutableCopyOf("files", files);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public GetAnyClawProfileFilesResponseBuilder newBuilder() {
    GetAnyClawProfileFilesResponseBuilder builder = new GetAnyClawProfileFilesResponseBuilder();
    builder.files = Internal.copyOf("files", files);
    builder.nextCursor = next_cursor;
    builder.hasMore = has_more;
    // Keeps unrecognized field bytes so re-encoding the rebuilt message preserves them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
