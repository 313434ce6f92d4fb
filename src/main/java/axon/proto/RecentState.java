/*
 * Immutable protobuf message holding an ordered list of token strings, a map from string keys to
 * NodeEntity, a has_more flag and a page token. The constructor stores frozen copies of the list
 * and map. newBuilder hands back fresh mutable copies, so a message and its builder never share
 * collections.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.RecentStateBuilder;
import app.proto.codec.RecentStateAdapter;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class RecentState extends Message<RecentState, RecentStateBuilder> {
  /**
   * Built with no arguments, unlike the other adapters here, which take an encoding and a class.
   */
  public static final ProtoAdapter<RecentState> ADAPTER = new RecentStateAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public final List<String> token_list;

  public final Map<String, NodeEntity> node_map;

  public final Boolean has_more;

  public final String page_token;

  public RecentState(List<String> token_list, Map<String, NodeEntity> node_map, Boolean has_more, String page_token) {
    this(token_list, node_map, has_more, page_token, ByteString.EMPTY);
  }

  public RecentState(List<String> token_list, Map<String, NodeEntity> node_map, Boolean has_more, String page_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copies: later changes to the caller's list or map don't reach the message, and the
    // message's collections can't be modified.
    this.token_list = Internal.immutableCopyOf("token_list", token_list);
    this.node_map = Internal.immutableCopyOf("node_map", node_map);
    this.has_more = has_more;
    this.page_token = page_token;
  }

  @Override
  public RecentStateBuilder newBuilder() {
    RecentStateBuilder result = new RecentStateBuilder();
    // Mutable copies for the builder, which names these fields items and attributes.
    result.items = Internal.copyOf("token_list", token_list);
    result.attributes = Internal.copyOf("node_map", node_map);
    result.hasMore = has_more;
    result.pageToken = page_token;
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecentState.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
