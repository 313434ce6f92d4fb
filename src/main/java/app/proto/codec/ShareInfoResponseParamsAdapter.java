/*
 * Converts ShareInfoRequest to and from wire bytes. The request carries a nested ShareInfoResponse
 * under tag 1, which decode requires, and an optional context under tag 255. The nested message is
 * read and written by ShareInfoResponse.ADAPTER. encodedSize must mirror encode field by field so
 * that length prefixes match the bytes that follow.
 */
package app.proto.codec;

import axon.proto.ShareInfoRequest;
import axon.proto.ShareInfoResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for ShareInfoRequest. Tag 1 is a nested ShareInfoResponse, and tag 255
 * is the context bytes.
 */
public final class ShareInfoResponseParamsAdapter extends ProtoAdapter {
  /**
   * The encoding and class are supplied by the caller rather than fixed here.
   */
  public ShareInfoResponseParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    ShareInfoRequestBuilder builder = new ShareInfoRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // The nested adapter reads only its own length-delimited bytes; if tag 1 appears twice,
          // the assignment keeps the later response.
          builder.response = ShareInfoResponse.ADAPTER.decode(reader);
          break;
        case 255:
          builder.context = BYTES.decode(reader);
          break;
        // Unknown tags are preserved with their wire encoding so that encode can write them back
        // unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // This must run before the response check so the reader has left this message's scope even
    // when the check throws.
    reader.endMessage(token);
    // decode enforces this itself because the message is constructed directly instead of through
    // builder.build().
    if (builder.response == null) {
      throw Internal.missingRequiredFields(builder.response, "response");
    }
    return new ShareInfoRequest(builder.response, builder.context, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    ShareInfoRequest source = (ShareInfoRequest) value;
    ShareInfoResponse.ADAPTER.encodeWithTag(writer, 1, source.response);
    // A null context writes nothing, and encodedSize applies the same test; its two-byte key for
    // tag 255 adds 2 bytes beyond the length prefix and data.
    if (source._molten_ctx != null) {
        BYTES.encodeWithTag(writer, 255, source._molten_ctx);
    }
    writer.writeBytes(source.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    ShareInfoRequest source = (ShareInfoRequest) value;
    int size = 0;
    // The nested size includes its key and length prefix, matching what encodeWithTag writes.
    size += ShareInfoResponse.ADAPTER.encodedSizeWithTag(1, source.response);
    size += source._molten_ctx != null ? BYTES.encodedSizeWithTag(255, source._molten_ctx) : 0;
    size += source.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are dropped; the nested response is kept as it is.
    ShareInfoRequestBuilder builder = ((ShareInfoRequest) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
