package codec;

import axon.proto.McpValidateServerFuncReturn;
import axon.proto.McpValidateServerResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link McpValidateServerFuncReturn}: ret at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class McpValidateServerFuncReturnAdapter extends ProtoAdapter<McpValidateServerFuncReturn> {
  public McpValidateServerFuncReturnAdapter(FieldEncoding fieldEncoding, Class<McpValidateServerFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(McpValidateServerFuncReturn value) {
    int size = value.unknownFields().size();
    size += McpValidateServerResult.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, McpValidateServerFuncReturn value) throws IOException {
    McpValidateServerResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public McpValidateServerFuncReturn decode(ProtoReader reader) throws IOException {
    McpValidateServerFuncReturnBuilder builder = new McpValidateServerFuncReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = McpValidateServerResult.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public McpValidateServerFuncReturn redact(McpValidateServerFuncReturn value) {
    McpValidateServerFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
