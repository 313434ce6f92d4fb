/*
 * Immutable Wire protobuf message returning one page of AnyClawProfileActivity entries with paging
 * data: a cursor string and a has_more flag. GetAnyClawProfileActivitiesResponseAdapter in ADAPTER
 * encodes and decodes it. newBuilder copies the list into the builder's items field and the paging
 * values into nextCursor and hasMore, along with unknown field bytes.
 */
package axon.proto;

import app.proto.codec.GetAnyClawProfileActivitiesResponseAdapter;
import app.proto.codec.GetAnyClawProfileActivitiesResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAnyClawProfileActivitiesResponse extends Message<GetAnyClawProfileActivitiesResponse, GetAnyClawProfileActivitiesResponseBuilder> {
  public static final ProtoAdapter<GetAnyClawProfileActivitiesResponse> ADAPTER = new GetAnyClawProfileActivitiesResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAnyClawProfileActivitiesResponse.class);

  public static final String DEFAULT_NEXT_CURSOR = "";

  /**
   * False is the default for has_more, but the constructors keep a null argument as null rather
   * than applying it.
   */
  public static final Boolean DEFAULT_HAS_MORE = false;

  private static final long serialVersionUID = 0L;

  public final List<AnyClawProfileActivity> activities;

  public final String next_cursor;

  public final Boolean has_more;

  public GetAnyClawProfileActivitiesResponse(List<AnyClawProfileActivity> activities,
      String next_cursor, Boolean has_more) {
    this(activities, next_cursor, has_more, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GetAnyClawProfileActivitiesResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAnyClawProfileActivitiesResponse(List<AnyClawProfileActivity> activities,
      String next_cursor, Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable snapshot, so the caller's list can change afterward without affecting
    // this message.
    this.activities = Internal.immutableCopyOf("activities", activities);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public GetAnyClawProfileActivitiesResponseBuilder newBuilder() {
    GetAnyClawProfileActivitiesResponseBuilder builder = new GetAnyClawProfileActivitiesResponseBuilder();
    // Gives the builder its own mutable copy, so editing the builder's items leaves this message's
    // activities untouched.
    builder.items = Internal.copyOf("activities", activities);
    builder.nextCursor = next_cursor;
    builder.hasMore = has_more;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
