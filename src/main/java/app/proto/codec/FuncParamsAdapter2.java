package app.proto.codec;

import axon.proto.FuncParamsX0e555f82ca1443fa;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncParamsX0e555f82ca1443fa}: domains at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncParamsAdapter2 extends ProtoAdapter<FuncParamsX0e555f82ca1443fa> {
  public FuncParamsAdapter2(FieldEncoding fieldEncoding, Class<FuncParamsX0e555f82ca1443fa> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX0e555f82ca1443fa value) {
    int size = value.unknownFields().size();
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.domains);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX0e555f82ca1443fa value) throws IOException {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.domains);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX0e555f82ca1443fa decode(ProtoReader reader) throws IOException {
    FuncParamsListBuilder builder = new FuncParamsListBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.domains.add(ProtoAdapter.STRING.decode(reader)); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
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
  public FuncParamsX0e555f82ca1443fa redact(FuncParamsX0e555f82ca1443fa value) {
    FuncParamsListBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
