/*
 * Converts McpCompleteOAuthFuncReturn between objects and wire bytes: a required
 * McpCompleteOAuthResult at tag 1, optional context bytes at tag 255, and any unrecognised tags.
 * The nested result is sized, written, read and redacted by McpCompleteOAuthResult.ADAPTER, while
 * this adapter handles the outer fields. encodedSize and encode share one field order, so their
 * results match.
 */
package app.proto.codec;

import axon.proto.McpCompleteOAuthFuncReturn;
import axon.proto.McpCompleteOAuthResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnMcpCompleteOAuthResultAdapter extends ProtoAdapter<McpCompleteOAuthFuncReturn> {
  public FuncReturnMcpCompleteOAuthResultAdapter(FieldEncoding fieldEncoding, Class<McpCompleteOAuthFuncReturn> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(McpCompleteOAuthFuncReturn funcReturnMcpCompleteOAuthResult) {
    int size = 0;
    // ret is length-delimited, so its cost is the nested size plus a length prefix plus one key
    // byte.
    size += McpCompleteOAuthResult.ADAPTER.encodedSizeWithTag(1, funcReturnMcpCompleteOAuthResult.ret);
    size += funcReturnMcpCompleteOAuthResult._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnMcpCompleteOAuthResult._molten_ctx) : 0;
    size += funcReturnMcpCompleteOAuthResult.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, McpCompleteOAuthFuncReturn funcReturnMcpCompleteOAuthResult) throws IOException {
    McpCompleteOAuthResult.ADAPTER.encodeWithTag(writer, 1, funcReturnMcpCompleteOAuthResult.ret);
    if (funcReturnMcpCompleteOAuthResult._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcReturnMcpCompleteOAuthResult._molten_ctx);
    writer.writeBytes(funcReturnMcpCompleteOAuthResult.unknownFields());
  }

  @Override
  public McpCompleteOAuthFuncReturn decode(ProtoReader reader) throws IOException {
    McpOAuthResultReturnBuilder builder = new McpOAuthResultReturnBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // Builder field mcpCompleteOAuthResult holds what the constructor receives as ret.
          builder.mcpCompleteOAuthResult = McpCompleteOAuthResult.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognised tags are read with the encoding found on the wire and kept for
          // re-encoding.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // A missing tag 1 fails decoding, so a returned value never carries a null ret.
    if (builder.mcpCompleteOAuthResult == null) throw Internal.missingRequiredFields(builder.mcpCompleteOAuthResult, "ret");
    return new McpCompleteOAuthFuncReturn(builder.mcpCompleteOAuthResult, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public McpCompleteOAuthFuncReturn redact(McpCompleteOAuthFuncReturn value) {
    McpOAuthResultReturnBuilder builder = value.newBuilder();
    // Unlike the other fields, the nested result is redacted too, so the redaction rules of
    // McpCompleteOAuthResult apply inside it before this message's unknown tags are cleared.
    builder.mcpCompleteOAuthResult = McpCompleteOAuthResult.ADAPTER.redact(builder.mcpCompleteOAuthResult);
    builder.clearUnknownFields();
    return builder.build();
  }
}
