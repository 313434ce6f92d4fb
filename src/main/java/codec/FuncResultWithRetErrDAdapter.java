/*
 * Reads and writes FuncResultWithRetErrD as protobuf. encodedSize mirrors encode field by field,
 * so the two must change together. decode collects tags into a FuncResultWithRetErrDBuilder before
 * building. redact keeps the known fields and strips unknown ones. ret and err are nested messages
 * handled by their own adapters.
 */
package codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrD;
import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncResultWithRetErrD}: ret at tag 1, err at tag 2, _molten_ctx at tag 255.
 * Unknown tags are kept.
 */
public final class FuncResultWithRetErrDAdapter extends ProtoAdapter<FuncResultWithRetErrD> {
  public FuncResultWithRetErrDAdapter(FieldEncoding fieldEncoding, Class<FuncResultWithRetErrD> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultWithRetErrD value) {
    // Unknown bytes are counted as they are, since encode copies them out verbatim after the known
    // fields.
    int size = value.unknownFields().size();
    size += FuncReturnX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
    // At tag 255 the key alone takes two bytes. For example, 4 context bytes cost 2 + 1 + 4 = 7.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultWithRetErrD value) throws IOException {
    FuncReturnX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 1, value.ret);
    FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields come last, after every known field.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultWithRetErrD decode(ProtoReader reader) throws IOException {
    FuncResultWithRetErrDBuilder builder = new FuncResultWithRetErrDBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag reports -1 at the message end. A repeated tag overwrites the
    // builder field, so the last occurrence wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
        // On the builder, the tag 255 bytes are stored as moltenCtx.
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are decoded raw by their wire encoding and stored, so a re-encode
          // keeps them.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    // Must receive the token from beginMessage to close this nested read.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncResultWithRetErrD redact(FuncResultWithRetErrD value) {
    FuncResultWithRetErrDBuilder builder = value.newBuilder();
    // Removes only the unknown fields; ret and err are carried over unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
