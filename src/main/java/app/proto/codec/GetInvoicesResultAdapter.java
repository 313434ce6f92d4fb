/*
 * Encodes and decodes FuncParamsXcbe54588d57ee927, which wraps a required GetInvoicesResponse
 * under tag 1, optional _molten_ctx bytes under tag 255 and any unknown fields. decode collects
 * values into an InvoicesReplyBuilder and calls the constructor itself once response is confirmed
 * present. redact makes a copy through value.newBuilder() with the unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsXcbe54588d57ee927;
import axon.proto.GetInvoicesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetInvoicesResultAdapter extends ProtoAdapter<FuncParamsXcbe54588d57ee927> {
  public GetInvoicesResultAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXcbe54588d57ee927> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXcbe54588d57ee927 value) {
    // The tag 1 key is (1 << 3) | 2 = 10, one byte, followed by the response's length and body;
    // this sum must cover exactly what encode writes.
    return GetInvoicesResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXcbe54588d57ee927 value) throws IOException {
    // Order here must match encodedSize: tag 1, then tag 255, then the unknown fields.
    GetInvoicesResponse.ADAPTER.encodeWithTag(writer, 1, value.response);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXcbe54588d57ee927 decode(ProtoReader reader) throws IOException {
    InvoicesReplyBuilder builder = new InvoicesReplyBuilder();
    long token = reader.beginMessage();
    // Fields can come in any order; a repeated tag 1 replaces the earlier response rather than
    // merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.response = GetInvoicesResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Input with no tag 1 fails here with Wire's missing-field exception naming response.
    if(builder.response == null) throw Internal.missingRequiredFields(builder.response, "response");
    return new FuncParamsXcbe54588d57ee927(
            builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsXcbe54588d57ee927 redact(FuncParamsXcbe54588d57ee927 value) {
    InvoicesReplyBuilder builder = value.newBuilder();
    // Drops only unknown fields; response and _molten_ctx stay in the copy.
    builder.clearUnknownFields();
    return builder.build();
  }
}
