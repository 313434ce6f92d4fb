/*
 * Immutable Wire protobuf message holding one page of AnyClawProfilePlanItem entries plus paging
 * data, a next_cursor string and a has_more flag. GetAnyClawProfilePlansResponseAdapter, in
 * ADAPTER, encodes and decodes it. newBuilder fills a ClawProfilePlansResponseBuilder with a
 * mutable copy of plans, the paging values and unknown field bytes.
 */
package axon.proto;

import app.proto.codec.ClawProfilePlansResponseBuilder;
import app.proto.codec.GetAnyClawProfilePlansResponseAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAnyClawProfilePlansResponse extends Message<GetAnyClawProfilePlansResponse, ClawProfilePlansResponseBuilder> {
  public static final ProtoAdapter<GetAnyClawProfilePlansResponse> ADAPTER = new GetAnyClawProfilePlansResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAnyClawProfilePlansResponse.class);

  public static final String DEFAULT_NEXT_CURSOR = "";

  /**
   * The false default for has_more is not applied by the constructors; a null flag stays null.
   */
  public static final Boolean DEFAULT_HAS_MORE = false;

  private static final long serialVersionUID = 0L;

  public final List<AnyClawProfilePlanItem> plans;

  public final String next_cursor;

  public final Boolean has_more;

  public GetAnyClawProfilePlansResponse(List<AnyClawProfilePlanItem> plans, String next_cursor,
      Boolean has_more) {
    this(plans, next_cursor, has_more, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return GetAnyClawProfilePlansResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAnyClawProfilePlansResponse(List<AnyClawProfilePlanItem> plans, String next_cursor,
      Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Snapshot into an immutable list, so the stored plans cannot be changed through this message
    // or through the caller's original list.
    this.plans = Internal.immutableCopyOf("plans", plans);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public ClawProfilePlansResponseBuilder newBuilder() {
    ClawProfilePlansResponseBuilder builder = new ClawProfilePlansResponseBuilder();
    builder.plans = Internal.copyOf("plans", plans);
    builder.nextCursor = next_cursor;
    builder.hasMore = has_more;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
