/*
 * Reads and writes AxonTaskInfo in protobuf wire format. decode gathers task id, name and status
 * into an AxonTaskInfoBuilder. encode writes tags 1 to 3 and then the raw unknown-field bytes kept
 * from decoding. encodedSize adds up the same parts, so it has to change together with encode.
 */
package app.proto.codec;

import axon.proto.AxonTaskInfo;
import axon.proto.TaskStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonTaskInfoAdapter extends ProtoAdapter<AxonTaskInfo> {
  public AxonTaskInfoAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public AxonTaskInfo decode(ProtoReader protoReader) throws IOException {
    AxonTaskInfoBuilder builder = new AxonTaskInfoBuilder();
    long token = protoReader.beginMessage();
    // Reads tags until nextTag signals the end with -1; endMessage(token) below closes the scope
    // that beginMessage opened, and the two calls must stay paired.
    for (int tag; (tag = protoReader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.taskId = ProtoAdapter.STRING.decode(protoReader); break;
        case 2: builder.taskName = ProtoAdapter.STRING.decode(protoReader); break;
        case 3: {
          try {
            builder.taskStatus = TaskStatus.ADAPTER.decode(protoReader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unrecognised status number becomes an unknown varint under tag 3 rather than
            // failing the decode, so taskStatus keeps whatever the builder already held.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        default: {
          // Unlisted tags are decoded by wire type and held as unknown fields for re-encoding.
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
  public void encode(ProtoWriter protoWriter, AxonTaskInfo replacedValue) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, replacedValue.task_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, replacedValue.task_name);
    TaskStatus.ADAPTER.encodeWithTag(protoWriter, 3, replacedValue.task_status);
    protoWriter.writeBytes(replacedValue.unknownFields());
  }

  @Override
  public int encodedSize(AxonTaskInfo replacedValue) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, replacedValue.task_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, replacedValue.task_name)
      + TaskStatus.ADAPTER.encodedSizeWithTag(3, replacedValue.task_status) + replacedValue.unknownFields().size();
  }

  @Override
  public AxonTaskInfo redact(AxonTaskInfo value) {
    AxonTaskInfoBuilder builder = value.newBuilder();
    // Redaction here removes unknown fields and nothing else.
    builder.clearUnknownFields();
    return builder.build();
  }
}
