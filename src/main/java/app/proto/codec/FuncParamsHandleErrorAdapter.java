/*
 * Maps FuncParamsXad88dd1922bff3e8 to and from protobuf bytes with Wire. Two strings, handle_id at
 * tag 1 and error at tag 2, precede optional context bytes at tag 255, and unrecognized tags are
 * retained as unknown fields. Decoding fills a HandleErrorMessageBuilder and relies on its build
 * method for any checks.
 */
package app.proto.codec;

import axon.proto.FuncParamsXad88dd1922bff3e8;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsHandleErrorAdapter extends ProtoAdapter<FuncParamsXad88dd1922bff3e8> {
  public FuncParamsHandleErrorAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXad88dd1922bff3e8> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsXad88dd1922bff3e8 value) {
    // Each term counts key, length and payload; an error of 10 ASCII characters adds 1 + 1 + 10 =
    // 12 bytes, while a 200-character one needs a two-byte length and adds 203.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.handle_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsXad88dd1922bff3e8 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.handle_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsXad88dd1922bff3e8 decode(ProtoReader reader) throws IOException {
    HandleErrorMessageBuilder builder = new HandleErrorMessageBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag yields -1; a tag seen twice keeps its last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.handleId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.error = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsXad88dd1922bff3e8 redact(FuncParamsXad88dd1922bff3e8 value) {
    // Redaction removes unknown fields only, so handle_id and the error text pass through.
    HandleErrorMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
