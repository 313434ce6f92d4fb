/*
 * Converts FuncParamsX585a7640b6297458 to and from protobuf wire format, computes its encoded
 * length and redacts it. decode reads tags into a builder and builds after endMessage. encode
 * writes tags 1, 2 and 255 and then the kept unknown bytes, and encodedSize must total exactly
 * those bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX585a7640b6297458;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncParamsX585a7640b6297458}: obj_token at tag 1, callback at tag 2,
 * _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncParamsX585a7640b6297458Adapter extends ProtoAdapter<FuncParamsX585a7640b6297458> {
  public FuncParamsX585a7640b6297458Adapter(FieldEncoding fieldEncoding, Class<FuncParamsX585a7640b6297458> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX585a7640b6297458 value) {
    int size = value.unknownFields().size();
    // Tag 1's key is (1 << 3) | 2 = 10, which fits in one byte, so an obj_token "ab" costs 1 + 1 +
    // 2 = 4 bytes. A null field adds 0 here, and encode skips it.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obj_token);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX585a7640b6297458 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obj_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX585a7640b6297458 decode(ProtoReader reader) throws IOException {
    FuncParamsX585a7640b6297458Builder builder = new FuncParamsX585a7640b6297458Builder();
    long token = reader.beginMessage();
    // A repeated known tag overwrites the earlier value. There is no required check, so absent
    // fields are built as null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.objToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Peeking the encoding lets the raw adapter consume exactly that field's bytes. The
          // value is kept so that encode writes it back after the known fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsX585a7640b6297458 redact(FuncParamsX585a7640b6297458 value) {
    FuncParamsX585a7640b6297458Builder builder = value.newBuilder();
    // Only unknown fields are dropped. obj_token, callback and the context survive redaction
    // unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
