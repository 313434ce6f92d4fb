/*
 * Serialises FuncReturnX0382173c32eb46f0, whose ret is an int64, through Wire. decode reads tags
 * into a FuncReturnLongBuilder3 until the reader reports -1. encode writes tag 1, tag 255 and then
 * the retained unknown bytes, and encodedSize totals the same three parts so the output can be
 * sized first.
 */
package app.proto.codec;

import axon.proto.FuncReturnX0382173c32eb46f0;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnX0382173c32eb46f0}: ret at tag 1, _molten_ctx at tag 255. Unknown
 * tags are kept.
 */
public final class FuncReturnX0382173c32eb46f0Adapter extends ProtoAdapter<FuncReturnX0382173c32eb46f0> {
  public FuncReturnX0382173c32eb46f0Adapter(FieldEncoding fieldEncoding, Class<FuncReturnX0382173c32eb46f0> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX0382173c32eb46f0 value) {
    int size = value.unknownFields().size();
    // A ret of 300 costs 3 bytes: key 8 (1<<3|0) in one byte, plus a two-byte varint. A null ret
    // counts as zero because encode skips it.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX0382173c32eb46f0 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX0382173c32eb46f0 decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilder3 builder = new FuncReturnLongBuilder3();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Nothing requires tag 1, so a message without it decodes with a null ret instead of
        // throwing.
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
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
  public FuncReturnX0382173c32eb46f0 redact(FuncReturnX0382173c32eb46f0 value) {
    // Drops only unknown fields; ret and the context pass through unchanged.
    FuncReturnLongBuilder3 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
