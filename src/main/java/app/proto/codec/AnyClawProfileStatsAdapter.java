/*
 * Encodes and decodes AnyClawProfileStats, a message of eight numeric fields: int64 at tags 1, 4
 * and 5, double at tags 2 and 3, and int32 at tags 6 to 8. decode reads tags in whatever order
 * they arrive into an AnyClawProfileStatsBuilder. If a tag repeats, the later value overwrites the
 * earlier one. Tags outside 1 to 8 are kept as unknown fields. encode writes all eight tags in
 * order and then the unknown bytes, encodedSize must predict that length exactly, and redact drops
 * only the unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileStats;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileStatsAdapter extends ProtoAdapter {
  public AnyClawProfileStatsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AnyClawProfileStatsBuilder anyClawProfileStatsBuilder = new AnyClawProfileStatsBuilder();
    // The token from beginMessage has to be passed to endMessage once nextTag returns -1, or the
    // reader's nesting state is left open.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // Each case pairs a tag with the adapter for its wire type: INT64 and INT32 read varints,
      // while DOUBLE reads a fixed 8-byte value.
      switch (nextTag) {
        case 1:
          anyClawProfileStatsBuilder.tokenUsage =
              ProtoAdapter.INT64.decode(protoReader);
          break;
        case 2:
          anyClawProfileStatsBuilder.cost =
              ProtoAdapter.DOUBLE.decode(protoReader);
          break;
        case 3:
          anyClawProfileStatsBuilder.credit =
              ProtoAdapter.DOUBLE.decode(protoReader);
          break;
        case 4:
          anyClawProfileStatsBuilder.lastActiveAt =
              ProtoAdapter.INT64.decode(protoReader);
          break;
        case 5:
          anyClawProfileStatsBuilder.daySinceJoin =
              ProtoAdapter.INT64.decode(protoReader);
          break;
        case 6:
          anyClawProfileStatsBuilder.conversationCount =
              ProtoAdapter.INT32.decode(protoReader);
          break;
        case 7:
          anyClawProfileStatsBuilder.taskCount =
              ProtoAdapter.INT32.decode(protoReader);
          break;
        case 8:
          anyClawProfileStatsBuilder.skillCount =
              ProtoAdapter.INT32.decode(protoReader);
          break;
        // Any tag outside 1 to 8 is read with the raw adapter for its peeked encoding and stored,
        // so encode can write it back unchanged.
        default:
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          anyClawProfileStatsBuilder.addUnknownField(
              nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
    protoReader.endMessage(token);
    return anyClawProfileStatsBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    AnyClawProfileStats anyClawProfileStats = (AnyClawProfileStats) obj;
    // Each adapter is fetched once and reused for every field of its type, and none of the eight
    // fields is null-checked before being passed in.
    ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
    protoAdapter.encodeWithTag(protoWriter, 1, anyClawProfileStats.token_usage);
    ProtoAdapter<Double> protoAdapter2 = ProtoAdapter.DOUBLE;
    protoAdapter2.encodeWithTag(protoWriter, 2, anyClawProfileStats.cost);
    protoAdapter2.encodeWithTag(protoWriter, 3, anyClawProfileStats.credit);
    protoAdapter.encodeWithTag(protoWriter, 4, anyClawProfileStats.last_active_at);
    protoAdapter.encodeWithTag(protoWriter, 5, anyClawProfileStats.day_since_join);
    ProtoAdapter<Integer> protoAdapter3 = ProtoAdapter.INT32;
    protoAdapter3.encodeWithTag(protoWriter, 6, anyClawProfileStats.conversation_count);
    protoAdapter3.encodeWithTag(protoWriter, 7, anyClawProfileStats.task_count);
    protoAdapter3.encodeWithTag(protoWriter, 8, anyClawProfileStats.skill_count);
    // Unknown bytes come last, after tags 1 to 8, so they survive a round trip.
    protoWriter.writeBytes(anyClawProfileStats.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    AnyClawProfileStats anyClawProfileStats = (AnyClawProfileStats) obj;
    ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
    // The running sum has to equal the bytes encode writes. A DOUBLE at tag 2 always costs 9 bytes
    // (1 key byte and 8 data bytes), whatever its value.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, anyClawProfileStats.token_usage);
    ProtoAdapter<Double> protoAdapter2 = ProtoAdapter.DOUBLE;
    int encodedSizeWithTag2 =
        protoAdapter2.encodedSizeWithTag(2, anyClawProfileStats.cost)
            + encodedSizeWithTag;
    int encodedSizeWithTag3 =
        protoAdapter2.encodedSizeWithTag(3, anyClawProfileStats.credit)
            + encodedSizeWithTag2;
    int encodedSizeWithTag4 =
        protoAdapter.encodedSizeWithTag(4, anyClawProfileStats.last_active_at)
            + encodedSizeWithTag3;
    int encodedSizeWithTag5 =
        protoAdapter.encodedSizeWithTag(5, anyClawProfileStats.day_since_join)
            + encodedSizeWithTag4;
    ProtoAdapter<Integer> protoAdapter3 = ProtoAdapter.INT32;
    // The terms are added in a different order from encode, which does not change the total. An
    // INT32 value of 5 at tag 6 costs 2 bytes, while a negative INT32 takes 10 bytes of varint
    // plus the key byte.
    return anyClawProfileStats.unknownFields().size()
        + protoAdapter3.encodedSizeWithTag(8, anyClawProfileStats.skill_count)
        + protoAdapter3.encodedSizeWithTag(7, anyClawProfileStats.task_count)
        + protoAdapter3.encodedSizeWithTag(6, anyClawProfileStats.conversation_count)
        + encodedSizeWithTag5;
  }

  @Override
  public Object redact(Object value) {
    AnyClawProfileStatsBuilder builder = ((AnyClawProfileStats) value).newBuilder();
    // The eight numeric fields are kept; only fields unknown to this schema are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
