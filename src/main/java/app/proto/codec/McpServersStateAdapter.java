/*
 * Converts McpServersState messages to and from the protobuf wire format using Wire's
 * ProtoAdapter. decode collects repeated McpServer entries from tag 1, booleans from tags 2 and 3,
 * a string from tag 4 and an INT32 from tag 5 into a McpServersStateBuilder. encode writes the
 * same tags in order, and encodedSize has to match encode byte for byte. Tags 4 and 5 are written
 * only when non-null, and both methods make that same check.
 */
package app.proto.codec;

import axon.proto.McpServer;
import axon.proto.McpServersState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class McpServersStateAdapter extends ProtoAdapter {
  public McpServersStateAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    McpServersStateBuilder mcpServersStateBuilder = new McpServersStateBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return mcpServersStateBuilder.build();
      }
      if (nextTag == 1) {
        // Each tag-1 occurrence appends one server, so list order follows the order in the input.
        mcpServersStateBuilder.items.add((McpServer) McpServer.ADAPTER.decode(protoReader));
      } else if (nextTag == 2) {
        mcpServersStateBuilder.isLoading = ProtoAdapter.BOOL.decode(protoReader);
      } else if (nextTag == 3) {
        mcpServersStateBuilder.hasError = ProtoAdapter.BOOL.decode(protoReader);
      } else if (nextTag == 4) {
        mcpServersStateBuilder.errorMessage = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 5) {
        FieldEncoding encoding = protoReader.peekFieldEncoding();
        mcpServersStateBuilder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(protoReader));
      } else {
        mcpServersStateBuilder.serverCode = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter w, Object value) throws IOException {
    McpServersState state = (McpServersState) value;
    McpServer.ADAPTER.asRepeated().encodeWithTag(w, 1, state.servers);
    ProtoAdapter.BOOL.encodeWithTag(w, 2, state.is_loading);
    ProtoAdapter.BOOL.encodeWithTag(w, 3, state.has_error);
    String errorMessage = state.error_message;
    // These null checks are repeated in encodedSize; changing one without the other makes the
    // computed size disagree with the written bytes.
    if (errorMessage != null) {
      ProtoAdapter.STRING.encodeWithTag(w, 4, errorMessage);
    }
    Integer errorCode = state.error_code;
    if (errorCode != null) {
      ProtoAdapter.INT32.encodeWithTag(w, 5, errorCode);
    }
    w.writeBytes(state.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    McpServersState state = (McpServersState) value;
    int size = McpServer.ADAPTER.asRepeated().encodedSizeWithTag(1, state.servers) + ProtoAdapter.BOOL.encodedSizeWithTag(2, state.is_loading) + ProtoAdapter.BOOL.encodedSizeWithTag(3, state.has_error);
    String errorMessage = state.error_message;
    if (errorMessage != null) {
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, errorMessage);
    }
    Integer errorCode = state.error_code;
    // Example: no servers, both booleans non-null and only the error code set to 7 gives 0 + 2 + 2
    // + 2 bytes (one key byte and one varint byte each) plus the unknown-field bytes.
    return state.unknownFields().size() + size + (errorCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, errorCode) : 0);
  }

  @Override
  public Object redact(Object value) {
    McpServersStateBuilder builder = ((McpServersState) value).newBuilder();
    // Only unknown fields are removed; servers and flags are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
