/*
 * Reads and writes FuncParamsX0c021fdd7c0fb37f as protobuf, where tag 1 carries the required
 * opusData bytes and tag 255 an optional moltenCtx. decode collects fields into a
 * FuncParamsOpusBuilder, keeps unknown tags, and checks the required field itself before calling
 * the constructor. encode and encodedSize must stay in step, because the size feeds any enclosing
 * length prefix.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsX0c021fdd7c0fb37f;

public final class FuncParamsOpusAdapter extends ProtoAdapter<FuncParamsX0c021fdd7c0fb37f> {
  public FuncParamsOpusAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX0c021fdd7c0fb37f> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX0c021fdd7c0fb37f decode(ProtoReader reader) throws IOException {
    FuncParamsOpusBuilder builder = new FuncParamsOpusBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // An empty byte string still counts as present; only a missing tag 1 fails the check
        // below.
        case 1: builder.opusData = ProtoAdapter.BYTES.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        // Unknown tags are kept with their wire encoding so they round-trip.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    if (builder.opusData == null) {
      throw Internal.missingRequiredFields(builder.opusData, "opus_data");
    }
    return new FuncParamsX0c021fdd7c0fb37f(builder.opusData, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX0c021fdd7c0fb37f value) throws IOException {
    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.opus_data);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX0c021fdd7c0fb37f value) {
    int size = 0;
    // For 1000 data bytes this adds 1 key byte, 2 length bytes and the 1000 bytes themselves, so
    // 1003.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.opus_data);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsX0c021fdd7c0fb37f redact(FuncParamsX0c021fdd7c0fb37f value) {
    // Only unknown fields are removed; opusData and moltenCtx are kept.
    FuncParamsOpusBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
