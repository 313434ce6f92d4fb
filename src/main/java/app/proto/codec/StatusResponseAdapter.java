/*
 * Moves StatusResponse between objects and protobuf wire bytes. decode gathers the status string
 * and the tag-255 bytes into a StatusParamsBuilder, keeps other tags as unknown fields, and throws
 * if no status arrived. encode writes the status, then the bytes from _molten_ctx when non-null,
 * then the unknown fields, and encodedSize counts the same bytes.
 */
package app.proto.codec;

import axon.proto.StatusResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for StatusResponse. Field 1 is the required status string, and field 255 is an
 * optional bytes value.
 */
public final class StatusResponseAdapter extends ProtoAdapter<StatusResponse> {
  public StatusResponseAdapter(FieldEncoding fieldEncoding, Class<StatusResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public StatusResponse decode(ProtoReader reader) throws IOException {
    StatusParamsBuilder builder = new StatusParamsBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the message's end.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.status = STRING.decode(reader);
          break;
        }
        case 255: {
          builder.payload = BYTES.decode(reader);
          break;
        }
        default: {
          // Unknown tags are read raw by their wire type and kept so they can be re-encoded.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    String status = builder.status;
    // Checked after the whole message is read, since tag 1 could come last; an empty string is
    // still a valid status.
    if (status == null) {
      throw Internal.missingRequiredFields(status, "status");
    }
    return new StatusResponse(builder.status, builder.payload, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, StatusResponse value) throws IOException {
    STRING.encodeWithTag(writer, 1, value.status);
    ByteString ctx = value._molten_ctx;
    if (ctx != null) BYTES.encodeWithTag(writer, 255, ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(StatusResponse value) {
    // Example: status "ok" costs 1 key byte + 1 length byte + 2 = 4, and a 3-byte context adds 2 +
    // 1 + 3 = 6, for 10 in all.
    int size = STRING.encodedSizeWithTag(1, value.status)
        + (value._molten_ctx != null ? BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public StatusResponse redact(StatusResponse value) {
    // Redaction drops unknown fields only; the status and the bytes stay.
    StatusParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
