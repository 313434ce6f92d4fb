package codec;

import app.proto.codec.FuncErrorXeced0ab617acf7e1Builder;

import axon.proto.AxonCommonError;
import axon.proto.FuncErrorXeced0ab617acf7e1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncErrorXeced0ab617acf7e1}: err at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncErrorAxonCommonErrorAdapter extends ProtoAdapter<FuncErrorXeced0ab617acf7e1> {
  public FuncErrorAxonCommonErrorAdapter(FieldEncoding fieldEncoding, Class<FuncErrorXeced0ab617acf7e1> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncErrorXeced0ab617acf7e1 value) {
    int size = value.unknownFields().size();
    size += AxonCommonError.ADAPTER.encodedSizeWithTag(1, value.err);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncErrorXeced0ab617acf7e1 value) throws IOException {
    AxonCommonError.ADAPTER.encodeWithTag(writer, 1, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncErrorXeced0ab617acf7e1 decode(ProtoReader reader) throws IOException {
    FuncErrorXeced0ab617acf7e1Builder builder = new FuncErrorXeced0ab617acf7e1Builder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.err = AxonCommonError.ADAPTER.decode(reader); break;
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
  public FuncErrorXeced0ab617acf7e1 redact(FuncErrorXeced0ab617acf7e1 value) {
    FuncErrorXeced0ab617acf7e1Builder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
