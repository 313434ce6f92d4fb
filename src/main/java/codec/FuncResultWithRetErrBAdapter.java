/*
 * Converts FuncResultWithRetErrB to and from protobuf bytes. encodedSize and encode walk the same
 * three fields in the same order. decode fills a FuncResultWithRetErrBBuilder tag by tag and
 * builds the message. redact rebuilds it without unknown fields. The nested ret and err values go
 * through their own message adapters.
 */
package codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultWithRetErrB;
import axon.proto.FuncReturnList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncResultWithRetErrB}: ret at tag 1, err at tag 2, _molten_ctx at tag 255.
 * Unknown tags are kept.
 */
public final class FuncResultWithRetErrBAdapter extends ProtoAdapter<FuncResultWithRetErrB> {
  public FuncResultWithRetErrBAdapter(FieldEncoding fieldEncoding, Class<FuncResultWithRetErrB> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultWithRetErrB value) {
    // The count starts from the raw unknown bytes, which encode appends last. The total must match
    // what encode writes byte for byte.
    int size = value.unknownFields().size();
    size += FuncReturnList.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
    // Tag 255 needs a two-byte key ((255 << 3) | 2 = 2042), so a 3-byte context costs 2 + 1 length
    // byte + 3 = 6 bytes.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultWithRetErrB value) throws IOException {
    FuncReturnList.ADAPTER.encodeWithTag(writer, 1, value.ret);
    FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields are written after tag 255, in the form they were read.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultWithRetErrB decode(ProtoReader reader) throws IOException {
    FuncResultWithRetErrBBuilder builder = new FuncResultWithRetErrBBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message's bytes. A tag seen twice is assigned again,
    // so the later value replaces the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnList.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        // The builder names this field context.
        case 255: builder.context = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Any other tag is read raw in its own wire encoding and kept, so re-encoding writes it
          // back unchanged.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    // This closes the message opened by beginMessage and must be given the same token.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncResultWithRetErrB redact(FuncResultWithRetErrB value) {
    FuncResultWithRetErrBBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; ret and err pass through as they are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
