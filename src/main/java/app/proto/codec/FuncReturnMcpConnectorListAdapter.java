/*
 * Encodes and decodes McpConnectorListFuncReturn, a wrapper holding one required
 * McpConnectorListResponse under tag 1 and optional context bytes under tag 255. decode reads the
 * fields in any order into a builder, keeps unrecognised tags as unknown fields, and throws if tag
 * 1 is absent. encode writes the response, then the bytes if set, then the unknown fields, and
 * encodedSize follows that same sequence.
 */
package app.proto.codec;

import axon.proto.McpConnectorListFuncReturn;
import axon.proto.McpConnectorListResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnMcpConnectorListAdapter extends ProtoAdapter {
  public FuncReturnMcpConnectorListAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    McpConnectorListFuncReturnBuilder builder = new McpConnectorListFuncReturnBuilder();
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          // If tag 1 appears twice, the later response replaces the earlier one.
          builder.result = McpConnectorListResponse.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The exception names the field ret, and a message with no tag 1 cannot be built.
    if (builder.result == null) throw Internal.missingRequiredFields(builder.result, "ret");
    return new McpConnectorListFuncReturn(builder.result, builder._molten_ctx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    McpConnectorListFuncReturn message = (McpConnectorListFuncReturn)thiz;
    // The response goes first under tag 1, nested with its own length prefix.
    McpConnectorListResponse.ADAPTER.encodeWithTag(writer, 1, message.ret);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    McpConnectorListFuncReturn message = (McpConnectorListFuncReturn)thiz;
    int size = 0;
    size += McpConnectorListResponse.ADAPTER.encodedSizeWithTag(1, message.ret);
    // Absent context bytes add nothing here, the same skip that encode makes.
    if (message._molten_ctx != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped, and the response and context bytes are kept.
    McpConnectorListFuncReturnBuilder builder = ((McpConnectorListFuncReturn) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
