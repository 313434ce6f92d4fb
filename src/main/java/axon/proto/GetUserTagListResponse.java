/*
 * Immutable Wire protobuf message holding one page of MemoTag entries together with paging data: a
 * has_more flag and a next_cursor string. Values enter through the constructors and are encoded by
 * ADAPTER through the Message base. newBuilder copies every field, and any unknown fields, back
 * into a mutable builder, so a caller changes a copy and rebuilds rather than editing this object.
 */
package axon.proto;

import app.proto.codec.GetUserTagListResponseAdapter;
import app.proto.codec.GetUserTagListResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetUserTagListResponse extends Message<GetUserTagListResponse, GetUserTagListResponseBuilder> {
  public static final ProtoAdapter<GetUserTagListResponse> ADAPTER = new GetUserTagListResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      GetUserTagListResponse.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NEXT_CURSOR = "";

  public static final Boolean DEFAULT_HAS_MORE = false;

  /**
   * Holds an immutable copy of the list given to the constructor, so later changes to the caller's
   * list or to a builder's list never show up here.
   */
  public final List<MemoTag> tag_list;

  public final Boolean has_more;

  public final String next_cursor;

  /**
   * Records no unknown fields. Scalar arguments are stored as given, so a null has_more or
   * next_cursor stays null rather than becoming DEFAULT_HAS_MORE or DEFAULT_NEXT_CURSOR.
   */
  public GetUserTagListResponse(List<MemoTag> tag_list, Boolean has_more, String next_cursor) {
    this(tag_list, has_more, next_cursor, ByteString.EMPTY);
  }

  public GetUserTagListResponse(List<MemoTag> tag_list, Boolean has_more, String next_cursor,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tag_list = Internal.immutableCopyOf("tag_list", tag_list);
    this.has_more = has_more;
    this.next_cursor = next_cursor;
  }

  @Override
  public GetUserTagListResponseBuilder newBuilder() {
    GetUserTagListResponseBuilder builder = new GetUserTagListResponseBuilder();
    // The builder names this list items; copyOf gives it a separate mutable list of the same tags.
    builder.items = Internal.copyOf("tag_list", tag_list);
    builder.hasMore = has_more;
    builder.nextCursor = next_cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, never the tags or cursor.
    return GetUserTagListResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
