/*
 * Converts ActivityDetail messages to and from protobuf wire bytes using Wire's ProtoAdapter.
 * encodedSize and encode walk the same fields in the same tag order: strings at tags 1 to 4, then
 * the nested RecommendUrl, RecommendTemplate, RecommendQuery and RecommendStyle messages at tags 5
 * to 8, then the preserved unknown fields. The two methods must stay in step, because the computed
 * size has to match the bytes actually written. decode accepts tags in any order, fills an
 * ActivityDetailBuilder and keeps unrecognised tags. redact drops only those unknown fields.
 */
package app.proto.codec;

import axon.proto.ActivityDetail;
import axon.proto.RecommendQuery;
import axon.proto.RecommendStyle;
import axon.proto.RecommendTemplate;
import axon.proto.RecommendUrl;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link ActivityDetail}. */
public final class ActivityDetailAdapter extends ProtoAdapter<ActivityDetail> {
  public ActivityDetailAdapter(FieldEncoding fieldEncoding, Class<ActivityDetail> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ActivityDetail value) {
    int size = 0;
    // Each string key fits in one byte, since (tag << 3) | 2 is at most 34 for tags 1 to 4; a
    // title of "abc" therefore costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activity_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc);
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image);
    // Nested messages are counted only when set, under the same null checks that encode uses, so
    // the size matches the bytes written.
    if (value.url != null) {
      size += RecommendUrl.ADAPTER.encodedSizeWithTag(5, value.url);
    }
    if (value.template != null) {
      size += RecommendTemplate.ADAPTER.encodedSizeWithTag(6, value.template);
    }
    if (value.query != null) {
      size += RecommendQuery.ADAPTER.encodedSizeWithTag(7, value.query);
    }
    if (value.style != null) {
      size += RecommendStyle.ADAPTER.encodedSizeWithTag(8, value.style);
    }
    // Unknown fields are held already encoded, so their byte length is added unchanged.
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ActivityDetail value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activity_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image);
    if (value.url != null) {
      RecommendUrl.ADAPTER.encodeWithTag(writer, 5, value.url);
    }
    if (value.template != null) {
      RecommendTemplate.ADAPTER.encodeWithTag(writer, 6, value.template);
    }
    if (value.query != null) {
      RecommendQuery.ADAPTER.encodeWithTag(writer, 7, value.query);
    }
    if (value.style != null) {
      RecommendStyle.ADAPTER.encodeWithTag(writer, 8, value.style);
    }
    // Unknown fields go after every known field; encodedSize counts them last in the same way.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ActivityDetail decode(ProtoReader reader) throws IOException {
    ActivityDetailBuilder builder = new ActivityDetailBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1. A repeated tag simply overwrites the earlier value,
    // so the last occurrence wins, and for nested messages this replaces rather than merges.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.activityType = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.desc = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.image = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.url = RecommendUrl.ADAPTER.decode(reader); break;
        case 6: builder.template = RecommendTemplate.ADAPTER.decode(reader); break;
        case 7: builder.query = RecommendQuery.ADAPTER.decode(reader); break;
        case 8: builder.style = RecommendStyle.ADAPTER.decode(reader); break;
        default: {
          // The encoding must be peeked first to choose a raw adapter that can consume this
          // value's bytes; keeping the value lets a later encode write it back out.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // endMessage takes the token returned by beginMessage and closes this message's scope in the
    // reader.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public ActivityDetail redact(ActivityDetail value) {
    ActivityDetailBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
