/*
 * Serializes a parameters message that wraps a nested plans response (tag 1, required) and an
 * optional byte field (tag 255), handing the nested part to that response type's own adapter.
 * Unlike the adapters with only optional fields, decode finishes the loop first, then checks that
 * tag 1 was seen and throws if it was not. A message lacking the response is therefore never
 * returned. encode and encodedSize follow the same field order, so the computed length equals the
 * written bytes.
 */
package app.proto.codec;

import axon.proto.GetPlansParams;
import axon.proto.GetPlansResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPlansParamsAdapter extends ProtoAdapter<GetPlansParams> {
  public GetPlansParamsAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(GetPlansParams value) {
    // The nested size includes its own length prefix, since the response is written
    // length-delimited under tag 1.
    int size = GetPlansResponse.ADAPTER.encodedSizeWithTag(1, value.response);
    ByteString byteString = value._molten_ctx;
    return size + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, GetPlansParams value) throws IOException {
    GetPlansResponse.ADAPTER.encodeWithTag(protoWriter, 1, value.response);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, value._molten_ctx);
    }
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public GetPlansParams decode(ProtoReader protoReader) throws IOException {
    GetPlansParamsBuilder builder = new GetPlansParamsBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // The tag-255 bytes are passed as the constructor's second argument below.
          builder.extraBytes = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        // A second tag-1 field replaces the first response instead of merging with it.
        builder.response = GetPlansResponse.ADAPTER.decode(protoReader);
      }
    }
    // The required check follows the whole loop, so tag 1 may appear anywhere in the message.
    protoReader.endMessage(token);
    if (builder.response != null) {
      return new GetPlansParams(builder.response, builder.extraBytes, builder.buildUnknownFields());
    }
    // Example: bytes holding only tag 255 leave response null and reach this throw, which names
    // the missing field "response".
    throw Internal.missingRequiredFields(builder.response, "response");
  }

  @Override
  public GetPlansParams redact(GetPlansParams value) {
    GetPlansParamsBuilder builder = value.newBuilder();
    // The response stays as it is; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
