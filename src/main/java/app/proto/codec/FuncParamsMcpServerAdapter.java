/*
 * Converts FuncParamsMcpServer messages to and from protobuf bytes with Wire. Tag 1 holds a nested
 * McpServer request, tag 255 optional context bytes, and other tags are kept as unknown fields.
 * Decoding reads every field into a McpServerRequestBuilder, then requires the request before
 * constructing the message directly with the builder's unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsMcpServer;
import axon.proto.McpServer;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsMcpServerAdapter extends ProtoAdapter<FuncParamsMcpServer> {
  public FuncParamsMcpServerAdapter(FieldEncoding fieldEncoding, Class<FuncParamsMcpServer> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsMcpServer value) {
    // A request encoding to 300 bytes contributes 1 key byte + 2 length bytes + 300 = 303, since
    // 300 needs a two-byte varint.
    return McpServer.ADAPTER.encodedSizeWithTag(1, value.request)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsMcpServer value) throws IOException {
    McpServer.ADAPTER.encodeWithTag(writer, 1, value.request);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsMcpServer decode(ProtoReader reader) throws IOException {
    McpServerRequestBuilder builder = new McpServerRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.request = McpServer.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Rejects input without tag 1 by throwing an error that names request; tag 255 stays optional
    // and may remain null.
    if (builder.request == null) {
      throw Internal.missingRequiredFields(builder.request, "request");
    }
    return new FuncParamsMcpServer(builder.request, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsMcpServer redact(FuncParamsMcpServer value) {
    // Keeps the request and context, dropping only unknown fields.
    McpServerRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
