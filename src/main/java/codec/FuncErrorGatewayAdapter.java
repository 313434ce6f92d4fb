package codec;

import app.proto.codec.FuncErrorGatewayBuilder;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.GatewayError;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncErrorX1ff2c8cebe4681d8}: err at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncErrorGatewayAdapter extends ProtoAdapter<FuncErrorX1ff2c8cebe4681d8> {
  public FuncErrorGatewayAdapter(FieldEncoding fieldEncoding, Class<FuncErrorX1ff2c8cebe4681d8> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncErrorX1ff2c8cebe4681d8 value) {
    int size = value.unknownFields().size();
    size += GatewayError.ADAPTER.encodedSizeWithTag(1, value.err);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncErrorX1ff2c8cebe4681d8 value) throws IOException {
    GatewayError.ADAPTER.encodeWithTag(writer, 1, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncErrorX1ff2c8cebe4681d8 decode(ProtoReader reader) throws IOException {
    FuncErrorGatewayBuilder builder = new FuncErrorGatewayBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.err = GatewayError.ADAPTER.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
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
  public FuncErrorX1ff2c8cebe4681d8 redact(FuncErrorX1ff2c8cebe4681d8 value) {
    FuncErrorGatewayBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
