/*
 * Converts AsrSegment messages between protobuf wire bytes and objects, covering nine fields:
 * strings at tags 1 to 3, int32 at tags 4 and 5, int64 at tags 6 to 8 and a bool at tag 9. decode
 * fills an AsrSegmentBuilder tag by tag and builds the segment once the reader reports the end of
 * the message. encode and encodedSize walk the same fields in the same tag order, so the size one
 * reports matches the bytes the other writes. Tags the adapter does not know are kept as unknown
 * fields on decode and written back after the known ones on encode.
 */
package app.proto.codec;

import axon.proto.AsrSegment;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AsrSegmentAdapter extends ProtoAdapter {
  
  public AsrSegmentAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }
  
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    // The token from beginMessage must go back to endMessage before the builder is built; that
    // call closes this message's scope in the reader.
    AsrSegmentBuilder builder = new AsrSegmentBuilder();
    long token = reader.beginMessage();
    
    while (true) {
      // Each case overwrites the builder's value, so if a tag repeats, the last occurrence wins.
      int tag = reader.nextTag();
      switch (tag) {
        case -1:
          reader.endMessage(token);
          return builder.build();
        case 1:
          builder.speaker = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.text = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.sourceId = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.batchId = ProtoAdapter.INT32.decode(reader);
          break;
        case 5:
          builder.index = ProtoAdapter.INT32.decode(reader);
          break;
        case 6:
          builder.startTimeMs = ProtoAdapter.INT64.decode(reader);
          break;
        case 7:
          builder.endTimeMs = ProtoAdapter.INT64.decode(reader);
          break;
        case 8:
          builder.timestamp = ProtoAdapter.INT64.decode(reader);
          break;
        case 9:
          builder.isFinal = ProtoAdapter.BOOL.decode(reader);
          break;
        default:
          // For any other tag, peekFieldEncoding reports its wire type, the matching raw adapter
          // consumes the value, and the builder keeps tag, encoding and value so encode can write
          // them out again.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }
  
  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    AsrSegment segment = (AsrSegment) value;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, segment.speaker);
    adapter.encodeWithTag(writer, 2, segment.text);
    adapter.encodeWithTag(writer, 3, segment.source_id);
    adapter = ProtoAdapter.INT32;
    Integer batchId = segment.batch_id;
    adapter.encodeWithTag(writer, 4, batchId);
    adapter.encodeWithTag(writer, 5, segment.index);
    adapter = ProtoAdapter.INT64;
    Long startTimeMs = segment.start_time_ms;
    adapter.encodeWithTag(writer, 6, startTimeMs);
    adapter.encodeWithTag(writer, 7, segment.end_time_ms);
    adapter.encodeWithTag(writer, 8, segment.timestamp);
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, segment.is_final);
    // Unknown fields go last, after tags 1 to 9, as raw bytes already in wire form.
    writer.writeBytes(segment.unknownFields());
  }
  
  @Override
  public final int encodedSize(Object value) {
    AsrSegment segment = (AsrSegment) value;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    int speakerSize = adapter.encodedSizeWithTag(1, segment.speaker);
    int textSize = adapter.encodedSizeWithTag(2, segment.text);
    int sourceIdSize = adapter.encodedSizeWithTag(3, segment.source_id);
    adapter = ProtoAdapter.INT32;
    Integer batchId = segment.batch_id;
    // Adds each tagged field's size and the raw unknown-field bytes with the same tags and
    // adapters as encode. For example, index = 3 at tag 5 costs one key byte ((5 << 3) = 40) plus
    // one varint byte, so 2 bytes.
    return speakerSize + textSize + sourceIdSize + adapter
        .encodedSizeWithTag(4, batchId) + adapter
        .encodedSizeWithTag(5, segment.index) + ProtoAdapter.INT64
        .encodedSizeWithTag(6, segment.start_time_ms) + ProtoAdapter.INT64
        .encodedSizeWithTag(7, segment.end_time_ms) + ProtoAdapter.INT64
        .encodedSizeWithTag(8, segment.timestamp) + ProtoAdapter.BOOL
        .encodedSizeWithTag(9, segment.is_final) + segment.unknownFields().size();
  }

  /**
   * Copies the segment through its builder and drops only the unknown fields; all nine known
   * fields are kept as they are.
   */
  @Override
  public Object redact(Object value) {
    AsrSegmentBuilder builder = ((AsrSegment) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
