/*
 * Converts ResetMyDataResponse to and from protobuf bytes with one required boolean, success, at
 * tag 1. decode fills a ResetMyDataResponseBuilder and constructs the response itself once the
 * message ends, failing if tag 1 never appeared. encode writes the flag and then any retained
 * unknown bytes, and encodedSize adds the same two parts.
 */
package app.proto.codec;

import axon.proto.ResetMyDataResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ResetMyDataResponseAdapter extends ProtoAdapter<ResetMyDataResponse> {
  public ResetMyDataResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final ResetMyDataResponse decode(ProtoReader protoReader) throws IOException {
    ResetMyDataResponseBuilder builder = new ResetMyDataResponseBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // A repeated tag 1 overwrites the earlier value, so the last flag read wins.
          builder.success = ProtoAdapter.BOOL.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        Boolean bool = builder.success;
        if (bool != null) {
          return new ResetMyDataResponse(builder.success, builder.buildUnknownFields());
        }
        // Thrown when the input had no tag 1, including an empty message, because a missing flag
        // is not treated as false.
        throw Internal.missingRequiredFields(bool, "success");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ResetMyDataResponse resetMyDataResponse) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, resetMyDataResponse.success);
    protoWriter.writeBytes(resetMyDataResponse.unknownFields());
  }

  @Override
  public final int encodedSize(ResetMyDataResponse resetMyDataResponse) {
    // A set flag costs two bytes: one key byte for tag 1 and one varint byte for the value. A
    // response with no unknown fields is therefore 2 bytes long.
    return resetMyDataResponse.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(1, resetMyDataResponse.success);
  }

  @Override
  public ResetMyDataResponse redact(ResetMyDataResponse value) {
    ResetMyDataResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
