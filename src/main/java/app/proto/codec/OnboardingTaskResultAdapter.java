/*
 * Converts OnboardingTaskResult, a message of four scalar fields, between objects and protobuf
 * bytes via Wire. encode and encodedSize both walk tags 1 to 4 without null checks and then the
 * unknown bytes that decode collected.
 */
package app.proto.codec;

import axon.proto.OnboardingTaskResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OnboardingTaskResultAdapter extends ProtoAdapter<OnboardingTaskResult> {
  public OnboardingTaskResultAdapter(FieldEncoding fieldEncoding, Class<OnboardingTaskResult> type) {
    super(fieldEncoding, type);
  }

  @Override
  public OnboardingTaskResult decode(ProtoReader reader) throws IOException {
        OnboardingTaskResultBuilder builder = new OnboardingTaskResultBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        // All three integers are INT32 varints. A taskCode of 5 costs two bytes with its key,
        // while a status of -1 costs eleven, because negative INT32 values are sign-extended to
        // ten bytes.
        case 1: builder.taskCode  = ProtoAdapter.INT32.decode(reader); break;
        case 2: builder.rewardAmount  = ProtoAdapter.INT32.decode(reader); break;
        case 3: builder.status  = ProtoAdapter.INT32.decode(reader); break;
        // BOOL is a one-byte varint, so tag 4 adds two bytes each time it is written.
        case 4: builder.isRepeat  = ProtoAdapter.BOOL.decode(reader); break;
        // Unrecognised tags are decoded raw and kept on the builder, so they are written back by
        // encode.
        default: {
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
  public void encode(ProtoWriter writer, OnboardingTaskResult value) throws IOException {
    OnboardingTaskResult msg = value;
    ProtoAdapter.INT32.encodeWithTag(writer, 1, msg.task_code );
    ProtoAdapter.INT32.encodeWithTag(writer, 2, msg.reward_amount );
    ProtoAdapter.INT32.encodeWithTag(writer, 3, msg.status );
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, msg.is_repeat );
    // Unknown fields follow the four known tags.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(OnboardingTaskResult value) {
    OnboardingTaskResult msg = value;
    int _size = 0;
    // Each term must match a write in encode under the same conditions; these four fields are
    // counted without any null test, just as encode writes them.
    _size += ProtoAdapter.INT32.encodedSizeWithTag(1, msg.task_code);
    _size += ProtoAdapter.INT32.encodedSizeWithTag(2, msg.reward_amount);
    _size += ProtoAdapter.INT32.encodedSizeWithTag(3, msg.status);
    _size += ProtoAdapter.BOOL.encodedSizeWithTag(4, msg.is_repeat);
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public OnboardingTaskResult redact(OnboardingTaskResult value) {
    OnboardingTaskResultBuilder builder = value.newBuilder();
    // The copy keeps all four known fields and drops only the unknown ones.
    builder.clearUnknownFields();
    return builder.build();
  }
}
