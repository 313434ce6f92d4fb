/*
 * Converts FuncReturnBytes to and from protobuf; ret at tag 1 and moltenCtx at tag 255 are both
 * optional byte strings. Unlike the other return adapters, decode makes no required-field check
 * and builds the message even when tag 1 is absent. encode writes ret only when it is non-null, so
 * a null ret round-trips as an absent field.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.FuncReturnBytes;

public final class FuncReturnBytesAdapter extends ProtoAdapter<FuncReturnBytes> {
  public FuncReturnBytesAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnBytes> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnBytes decode(ProtoReader reader) throws IOException {
    FuncReturnBytesBuilder builder = new FuncReturnBytesBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = ProtoAdapter.BYTES.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The message is constructed directly from whatever was read, including a null ret.
    return new FuncReturnBytes(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnBytes value) throws IOException {
    // Null ret and null moltenCtx are both skipped, and encodedSize must apply the same tests or
    // the sizes disagree.
    if (value.ret != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnBytes value) {
    int size = 0;
    // An empty ret still counts: it adds a key byte and a zero length byte, 2 in all.
    if (value.ret != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncReturnBytes redact(FuncReturnBytes value) {
    FuncReturnBytesBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
