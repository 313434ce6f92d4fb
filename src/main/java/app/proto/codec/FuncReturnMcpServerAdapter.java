/*
 * Converts FuncReturnMcpServer messages to and from protobuf bytes: a required McpServer message
 * at tag 1, handled by McpServer.ADAPTER, plus optional bytes at tag 255. decode loops over tags
 * into a McpServerFuncReturnBuilder and throws at the end if no server was read. encode writes the
 * server, then the context when it is non-null, then unknown fields, and encodedSize sums the same
 * three parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnMcpServer;
import axon.proto.McpServer;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnMcpServerAdapter extends ProtoAdapter {

  public FuncReturnMcpServerAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    McpServerFuncReturnBuilder builder = new McpServerFuncReturnBuilder();
    long token = reader.beginMessage();

    while (true) {
      int tag = reader.nextTag();
      // -1 ends this message; after endMessage, the required ret is checked before anything is
      // constructed.
      if (tag == -1) {
        reader.endMessage(token);
        McpServer ret = builder.ret;
        if (ret != null) {
          return new FuncReturnMcpServer(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        } else {
          // Throws when tag 1 never appeared, so every FuncReturnMcpServer returned here holds a
          // server.
          throw Internal.missingRequiredFields(ret, "ret");
        }
      }
      if (tag != 1) {
        // tag 255 carries the molten call context
        if (tag != 255) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
        }
      } else {
        // McpServer.ADAPTER consumes the length-delimited submessage, and a second tag 1 replaces
        // the first one.
        builder.ret = McpServer.ADAPTER.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncReturnMcpServer message = (FuncReturnMcpServer) value;
    ProtoAdapter adapter = McpServer.ADAPTER;
    McpServer ret = message.ret;
    adapter.encodeWithTag(writer, 1, ret);
    ByteString context = message._molten_ctx;
    // The context is written only when present, which encodedSize matches by counting 0 for a null
    // one.
    if (context != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncReturnMcpServer message = (FuncReturnMcpServer) value;
    // The nested adapter's size includes the key, the length prefix and the McpServer body.
    int retSize = McpServer.ADAPTER.encodedSizeWithTag(1, message.ret);
    ByteString context = message._molten_ctx;
    int contextSize;
    if (context != null) {
      contextSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
    } else {
      contextSize = 0;
    }

    return retSize + contextSize + message.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Drops unknown fields only; the server and the context remain.
    McpServerFuncReturnBuilder builder = ((FuncReturnMcpServer) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
