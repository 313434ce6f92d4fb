/*
 * Immutable Wire protobuf message wrapping one list of ClawItem entries, with no paging fields.
 * ADAPTER encodes it, and newBuilder returns a builder holding a mutable copy of the list plus the
 * unknown fields.
 */
package axon.proto;

import app.proto.codec.ListClawsResponseAdapter;
import app.proto.codec.ListClawsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ListClawsResponse extends Message<ListClawsResponse, ListClawsResponseBuilder> {
  public static final ProtoAdapter<ListClawsResponse> ADAPTER = new ListClawsResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      ListClawsResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Holds an immutable copy of the constructor's list, so the caller's later edits never reach it.
   */
  public final List<ClawItem> claws;

  public ListClawsResponse(List<ClawItem> claws) {
    // Records no unknown fields, so encoding writes only the list.
    this(claws, ByteString.EMPTY);
  }

  public ListClawsResponse(List<ClawItem> claws, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.claws = Internal.immutableCopyOf("claws", claws);
  }

  @Override
  public ListClawsResponseBuilder newBuilder() {
    ListClawsResponseBuilder builder = new ListClawsResponseBuilder();
    // The builder gets a separate mutable list; changes there show up only in a message built from
    // it.
    builder.claws = Internal.copyOf("claws", claws);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The ClawItem entries are not printed, only the class name and hash code.
    return ListClawsResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
