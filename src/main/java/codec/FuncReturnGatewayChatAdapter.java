package codec;

import app.proto.codec.FuncReturnGatewayChatBuilder;

import axon.proto.FuncReturnGatewayChat;
import axon.proto.GetGatewayChatResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnGatewayChat}: ret at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncReturnGatewayChatAdapter extends ProtoAdapter<FuncReturnGatewayChat> {
  public FuncReturnGatewayChatAdapter(FieldEncoding fieldEncoding, Class<FuncReturnGatewayChat> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnGatewayChat value) {
    int size = value.unknownFields().size();
    size += GetGatewayChatResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnGatewayChat value) throws IOException {
    GetGatewayChatResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnGatewayChat decode(ProtoReader reader) throws IOException {
    FuncReturnGatewayChatBuilder builder = new FuncReturnGatewayChatBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = GetGatewayChatResponse.ADAPTER.decode(reader); break;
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
  public FuncReturnGatewayChat redact(FuncReturnGatewayChat value) {
    FuncReturnGatewayChatBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
