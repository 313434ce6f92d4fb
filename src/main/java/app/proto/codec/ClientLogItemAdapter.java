/*
 * Converts ClientLogItem messages to and from protobuf bytes for the Wire runtime. decode reads
 * one message tag by tag into a ClientLogItemBuilder: tags 1 to 11 go to typed fields, and any
 * other tag is kept as a raw unknown field, as is a level number the enum lacks. encode writes the
 * known fields in tag order and then appends the kept unknown bytes. encodedSize must report
 * exactly the bytes encode writes, so the two have to change together. redact returns a copy with
 * only the unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.ClientLogItem;
import axon.proto.ClientLogLevel;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ClientLogItemAdapter extends ProtoAdapter<ClientLogItem> {
  public ClientLogItemAdapter(FieldEncoding fieldEncoding, Class<ClientLogItem> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ClientLogItem decode(ProtoReader reader) throws IOException {
    // The builder gathers values as tags arrive, and the message is built only once the whole
    // input has been read.
    ClientLogItemBuilder builder = new ClientLogItemBuilder();
    // beginMessage returns a token that endMessage must get back once the loop ends. Inside that
    // span, nextTag returns -1 when this message's bytes run out, which stops the loop.
    long token = reader.beginMessage();
    // Tags may come in any order and may repeat. Each case simply assigns its field, so for a
    // repeated tag the last value read is the one kept.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.source = ProtoAdapter.STRING.decode(reader); break;
        case 2: {
          try {
            // When the number is not in the enum, level stays unset. The number is still written
            // out again on encode, after every known field.
            builder.level = ClientLogLevel.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            // Unknown enum values are kept as unknown fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 3: builder.tag = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.msg = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.detail = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.timestamp = ProtoAdapter.INT64.decode(reader); break;
        case 7: builder.extra = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.durationMs = ProtoAdapter.INT64.decode(reader); break;
        case 9: builder.sequence = ProtoAdapter.INT64.decode(reader); break;
        case 10: builder.context = ProtoAdapter.STRING.decode(reader); break;
        case 11: builder.trace = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // peekFieldEncoding reads the wire type of the current tag without using up the value.
          // The matching raw adapter can then consume exactly that value's bytes, which keeps the
          // loop aligned on the next tag.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ClientLogItem value) throws IOException {
    // Optional fields are written only when they are set.
    if (value.log_id != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.log_id);
    }
    // level, tag, msg and timestamp are passed to their adapters with no null check, unlike the
    // guarded fields around them.
    ClientLogLevel.ADAPTER.encodeWithTag(writer, 2, value.level);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.msg);
    if (value.category != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.category);
    }
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.timestamp);
    if (value.file_name != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.file_name);
    }
    if (value.line_number != null) {
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.line_number);
    }
    if (value.thread_id != null) {
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.thread_id);
    }
    if (value.thread_name != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.thread_name);
    }
    if (value.function_name != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.function_name);
    }
    // Unknown fields always follow the known ones. Bytes that arrived between known tags therefore
    // move to the end on re-encode.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ClientLogItem value) {
    // This uses the same null guards and adapters as encode, field for field. For example, tag 1
    // holding "ab" costs 1 key byte (1*8+2 = 10) plus 1 length byte plus 2 data bytes, giving 4.
    return (value.log_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.log_id) : 0)
        + ClientLogLevel.ADAPTER.encodedSizeWithTag(2, value.level)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.msg)
        + (value.category != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.category) : 0)
        + ProtoAdapter.INT64.encodedSizeWithTag(6, value.timestamp)
        + (value.file_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.file_name) : 0)
        + (value.line_number != null ? ProtoAdapter.INT64.encodedSizeWithTag(8, value.line_number) : 0)
        + (value.thread_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.thread_id) : 0)
        + (value.thread_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.thread_name) : 0)
        + (value.function_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.function_name) : 0)
        + value.unknownFields().size();
  }

  @Override
  public ClientLogItem redact(ClientLogItem value) {
    ClientLogItemBuilder builder = value.newBuilder();
    // Every known field is copied unchanged; only the unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
