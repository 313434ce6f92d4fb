/*
 * Converts ActionTaskContent messages to and from the protobuf wire format through Wire's
 * ProtoAdapter contract. encodedSize and encode walk the same fields in the same order, so the
 * size reported for a value equals the bytes written. decode reads tags in whatever order they
 * arrive and gathers them in an ActionTaskContentBuilder. redact returns a copy with only the
 * unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.ActionTaskContent;
import axon.proto.ActionTaskType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionTaskContentAdapter extends ProtoAdapter<ActionTaskContent> {
  public ActionTaskContentAdapter(FieldEncoding fieldEncoding, Class<ActionTaskContent> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(ActionTaskContent value) {
    int size = 0;
    // task_type and label are counted with no null test. path adds bytes only when non-null, and
    // encode uses the same test so the two totals agree.
    size += ActionTaskType.ADAPTER.encodedSizeWithTag(1, value.task_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label);
    size += value.path != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.path) : 0;
    // Unknown fields kept from an earlier decode are written back as raw bytes, so their byte
    // length adds straight to the total.
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, ActionTaskContent value) throws IOException {
    ActionTaskType.ADAPTER.encodeWithTag(writer, 1, value.task_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label);
    if(value.path != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ActionTaskContent decode(ProtoReader reader) throws IOException {
    ActionTaskContentBuilder builder = new ActionTaskContentBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the bytes bounded by beginMessage are used up, which ends the loop.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // An enum number with no matching ActionTaskType constant does not fail the decode. The
          // catch stores it as a VARINT unknown field, so re-encoding keeps it.
          try {
            builder.task_type = ActionTaskType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 2:
          builder.label = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.description = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          // Any other tag is read with the raw adapter for its wire encoding and kept as an
          // unknown field, so it survives a decode-then-encode round trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // endMessage takes the token from beginMessage, closing this message's bounds before the
    // builder is built.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public ActionTaskContent redact(ActionTaskContent value) {
    ActionTaskContentBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
