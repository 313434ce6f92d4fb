/*
 * Serializes and parses RecentState with Wire: a repeated string list at tag 1, a
 * string-to-NodeEntity map at tag 2, a boolean at tag 3 and a page token at tag 4. One map
 * adapter, held in a field, serves encodedSize, encode and decode alike. encodedSize and encode
 * emit the fields in tag order and then the unknown fields. decode accumulates list items and map
 * entries across repeated tags into a RecentStateBuilder. redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.NodeEntity;
import axon.proto.RecentState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class RecentStateAdapter extends ProtoAdapter<RecentState> {
  /**
   * This adapter is built once per adapter instance and reused by every call, rather than created
   * on each encode or decode.
   */
  public final ProtoAdapter<Map<String, NodeEntity>> nodeMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, NodeEntity.ADAPTER);

  public RecentStateAdapter() {
    // Unlike the other adapters here, this one fixes its own encoding and class, so the message is
    // always length-delimited.
    super(FieldEncoding.LENGTH_DELIMITED, RecentState.class);
  }

  @Override
  public int encodedSize(RecentState value) {
    RecentState state = value;
    // Each list element is written under its own tag 1; the elements "a" and "bc" take 3 and 4
    // bytes, 7 in all.
    int size = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, state.token_list);
    size += nodeMapAdapter.encodedSizeWithTag(2, state.node_map);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, state.has_more);
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, state.page_token);
    return size + state.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, RecentState value) throws IOException {
    RecentState state = value;
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, state.token_list);
    nodeMapAdapter.encodeWithTag(writer, 2, state.node_map);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, state.has_more);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, state.page_token);
    writer.writeBytes(state.unknownFields());
  }

  @Override
  public RecentState decode(ProtoReader reader) throws IOException {
    RecentStateBuilder builder = new RecentStateBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // Each tag 1 appends one element, so the list keeps the order of the input.
          builder.items.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 2:
          // putAll merges each decoded tag-2 field into the map, so entries spread over many tags
          // accumulate and a repeated key keeps the later value.
          builder.attributes.putAll(nodeMapAdapter.decode(reader));
          break;
        case 3:
          // Scalar fields are plain assignments, so the last occurrence wins.
          builder.hasMore = ProtoAdapter.BOOL.decode(reader);
          break;
        case 4:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public RecentState redact(RecentState value) {
    RecentStateBuilder builder = value.newBuilder();
    // The list, map, flag and token stay; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
