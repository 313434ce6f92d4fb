package codec;

import axon.proto.FuncErrorAlt;
import axon.proto.FuncResultWithRetErrD;
import axon.proto.FuncReturnForResultD;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncResultWithRetErrD}: ret at tag 1, err at tag 2, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncResultWithRetErrDAdapter extends ProtoAdapter<FuncResultWithRetErrD> {
  public FuncResultWithRetErrDAdapter(FieldEncoding fieldEncoding, Class<FuncResultWithRetErrD> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultWithRetErrD value) {
    int size = value.unknownFields().size();
    size += FuncReturnForResultD.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += FuncErrorAlt.ADAPTER.encodedSizeWithTag(2, value.err);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultWithRetErrD value) throws IOException {
    FuncReturnForResultD.ADAPTER.encodeWithTag(writer, 1, value.ret);
    FuncErrorAlt.ADAPTER.encodeWithTag(writer, 2, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultWithRetErrD decode(ProtoReader reader) throws IOException {
    FuncResultWithRetErrDBuilder builder = new FuncResultWithRetErrDBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnForResultD.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorAlt.ADAPTER.decode(reader); break;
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
  public FuncResultWithRetErrD redact(FuncResultWithRetErrD value) {
    FuncResultWithRetErrDBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
