/*
 * Encodes and decodes FuncParamsX225d05a9a24d51e4. Tag 1 carries a required FormSubmissionRequest,
 * and tag 255 carries optional raw bytes, held as moltenContext in the builder and _molten_ctx on
 * the message. Decoding fills a FormSubmissionBuilder and builds the message only once the reader
 * signals end of input with tag -1. Encoding writes tag 1, then tag 255 if present, then the
 * retained unknown bytes.
 */
package app.proto.codec;

import axon.proto.FormSubmissionRequest;
import axon.proto.FuncParamsX225d05a9a24d51e4;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsRequestAdapter extends ProtoAdapter {
  public FuncParamsRequestAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FormSubmissionBuilder builder = new FormSubmissionBuilder();

    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        FormSubmissionRequest request = builder.request;
        if (request != null) {
          return new FuncParamsX225d05a9a24d51e4(builder.request, builder.moltenContext, builder.buildUnknownFields());
        }

        // No tag 1 was seen, so the required request is missing and decoding fails rather than
        // returning a partial message.
        throw Internal.missingRequiredFields(request, "request");
      }

      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
        }

        builder.moltenContext = ProtoAdapter.BYTES.decode(reader);
        continue;
      }

      // The nested message is decoded by its own adapter. A second tag 1 overwrites the first
      // instead of merging with it.
      builder.request = FormSubmissionRequest.ADAPTER.decode(reader);
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX225d05a9a24d51e4 params = (FuncParamsX225d05a9a24d51e4) value;
    FormSubmissionRequest.ADAPTER.encodeWithTag(writer, 1, params.request);
    ByteString ctx = params._molten_ctx;
    if (ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX225d05a9a24d51e4 params = (FuncParamsX225d05a9a24d51e4) value;
    int requestSize = FormSubmissionRequest.ADAPTER.encodedSizeWithTag(1, params.request);
    ByteString ctx = params._molten_ctx;
    int size = requestSize;
    if (ctx != null) {
      size = requestSize + ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
    }

    return size + params.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Redaction keeps every known field as stored and drops only the unknown fields.
    FormSubmissionBuilder builder = ((FuncParamsX225d05a9a24d51e4) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
