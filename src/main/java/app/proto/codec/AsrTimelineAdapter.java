/*
 * Converts AsrTimeline messages to and from protobuf wire format with the Wire library. decode
 * fills an AsrTimelineBuilder tag by tag. encode writes the four known fields in tag order and
 * then appends the unknown-field bytes saved during decoding. encodedSize must equal the byte
 * count encode writes, so a field added to one of them has to be added to the other.
 */
package app.proto.codec;

import axon.proto.AsrSegment;
import axon.proto.AsrSessionType;
import axon.proto.AsrTimeline;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AsrTimelineAdapter extends ProtoAdapter<AsrTimeline> {
  public AsrTimelineAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public AsrTimeline decode(ProtoReader protoReader) throws IOException {
    AsrTimelineBuilder builder = new AsrTimelineBuilder();
    long token = protoReader.beginMessage();
    // nextTag returns -1 once this message ends; tags may arrive in any order, and a repeated
    // scalar tag overwrites the earlier value.
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.handleId = ProtoAdapter.STRING.decode(protoReader); break;
        // Each occurrence of tag 2 appends one segment, so the list keeps input order.
        case 2: builder.segments.add(AsrSegment.ADAPTER.decode(protoReader)); break;
        case 3: builder.text = ProtoAdapter.STRING.decode(protoReader); break;
        case 4: {
          try {
            builder.sessionType = AsrSessionType.ADAPTER.decode(protoReader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number this code does not know is kept as an unknown varint under tag 4, so
            // encode writes it back instead of losing it.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        default: {
          // Any other tag is read raw by its wire type and stored, which lets re-encoding keep it.
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, value);
          break;
        }
      }
    }
    protoReader.endMessage(token);

    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, AsrTimeline replacedValue) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, replacedValue.handle_id);
    AsrSegment.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, replacedValue.segments);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, replacedValue.text);
    AsrSessionType.ADAPTER.encodeWithTag(protoWriter, 4, replacedValue.session_type);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(AsrTimeline replacedValue) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, replacedValue.handle_id)
      + AsrSegment.ADAPTER.asRepeated().encodedSizeWithTag(2, replacedValue.segments)
      + ProtoAdapter.STRING.encodedSizeWithTag(3, replacedValue.text)
      + AsrSessionType.ADAPTER.encodedSizeWithTag(4, replacedValue.session_type) + replacedValue.unknownFields().size();
  }

  @Override
  public AsrTimeline redact(AsrTimeline value) {
    AsrTimelineBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; all four known fields are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
