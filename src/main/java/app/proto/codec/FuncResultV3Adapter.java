/*
 * Serializes the result message whose return is a FuncReturnGatewayChat and whose error is a
 * FuncErrorX0bf8b5c665c57f35, an error type that differs from the sibling adapters'. Decoding
 * collects tags 1, 2 and 255 into a FuncResultBuilderD and stores everything else as unknown
 * fields. Encoding writes the present fields by ascending tag and then the unknown bytes, and
 * encodedSize mirrors encode field by field.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX92c2e79abf7e65b0;
import axon.proto.FuncReturnGatewayChat;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultV3Adapter extends ProtoAdapter {

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncResultBuilderD builder = new FuncResultBuilderD();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.ret = FuncReturnGatewayChat.ADAPTER.decode(reader);
          break;
        case 2:
          builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        // The encoding of an unknown tag is peeked before reading, so the matching raw adapter
        // consumes exactly that field's bytes.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return new FuncResultX92c2e79abf7e65b0(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object origin) throws IOException {
    FuncResultX92c2e79abf7e65b0 value = (FuncResultX92c2e79abf7e65b0) origin;
    if (value.ret != null) FuncReturnGatewayChat.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value.err != null) FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object origin) {
    FuncResultX92c2e79abf7e65b0 value = (FuncResultX92c2e79abf7e65b0) origin;
    int size = 0;
    if (value.ret != null) size += FuncReturnGatewayChat.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
    // Tag 255 needs a two-byte key, because (255 << 3) | 2 = 2042 as a varint. A 10-byte context
    // therefore adds 2 + 1 length byte + 10 = 13 bytes.
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  public FuncResultV3Adapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    FuncResultBuilderD builder = ((FuncResultX92c2e79abf7e65b0) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
