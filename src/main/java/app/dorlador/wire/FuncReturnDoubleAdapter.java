/*
 * Handles the protobuf encoding of FuncReturnDouble, where tag 1 carries a required double ret and
 * tag 255 an optional moltenCtx byte string. decode reads into a FuncReturnDoubleBuilder, keeps
 * unrecognized tags as unknown fields and enforces ret before constructing the message.
 * encodedSize adds up the same pieces that encode writes.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncReturnDouble;

public final class FuncReturnDoubleAdapter extends ProtoAdapter<FuncReturnDouble> {
  public FuncReturnDoubleAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnDouble> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnDouble decode(ProtoReader reader) throws IOException {
    FuncReturnDoubleBuilder builder = new FuncReturnDoubleBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A double uses the fixed 64-bit wire type, so an explicit 0.0 still arrives as a set
        // value rather than null.
        case 1: builder.ret = ProtoAdapter.DOUBLE.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Fails only when tag 1 never appeared; zero and NaN are accepted.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnDouble(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnDouble value) throws IOException {
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnDouble value) {
    int size = 0;
    // Always 9 bytes: one key byte and eight fixed bytes, whatever the value.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncReturnDouble redact(FuncReturnDouble value) {
    // The rebuilt message keeps ret and moltenCtx; only unknown fields are dropped.
    FuncReturnDoubleBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
