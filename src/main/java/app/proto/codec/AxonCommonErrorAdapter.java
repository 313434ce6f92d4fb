/*
 * Serializes an error record of kind, 64-bit code and message to and from protobuf wire format
 * through Wire's ProtoAdapter methods. encodedSize and encode walk the same three tags (1, 2, 3)
 * in the same order and then append the stored unknown-field bytes, so the size one reports
 * matches what the other writes. decode fills an AxonCommonErrorBuilder tag by tag and builds the
 * message once the reader reports the end of the message.
 */
package app.proto.codec;

import axon.proto.AxonCommonError;
import axon.proto.AxonErrorKind;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonCommonErrorAdapter extends ProtoAdapter<AxonCommonError> {
  public AxonCommonErrorAdapter(FieldEncoding fieldEncoding, Class<AxonCommonError> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(AxonCommonError value) {
    // Each term counts key, length and payload for one tag; for example a message of "oops" under
    // tag 3 adds 1 key byte, 1 length byte and 4 payload bytes. This sum must stay in step with
    // encode, or a length prefix written for this message when it is nested would disagree with
    // the bytes that follow.
    return AxonErrorKind.ADAPTER.encodedSizeWithTag(1, value.error_kind)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.error_code)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, AxonCommonError value) throws IOException {
    AxonErrorKind.ADAPTER.encodeWithTag(writer, 1, value.error_kind);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.error_code);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public AxonCommonError decode(ProtoReader reader) throws IOException {
    AxonCommonErrorBuilder builder = new AxonCommonErrorBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            builder.errorKind = AxonErrorKind.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number with no matching constant is kept as a varint unknown field under tag
            // 1, so re-encoding writes the same number back instead of losing it.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: builder.errorCode = ProtoAdapter.INT64.decode(reader); break;
        case 3: builder.errorMessage = ProtoAdapter.STRING.decode(reader); break;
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
  public AxonCommonError redact(AxonCommonError value) {
    AxonCommonErrorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
