/*
 * Encodes and decodes FuncParamsX08e9d23f80c13545 as protobuf, with a required file string at tag
 * 1, a required int64 samples count at tag 2 and an optional moltenCtx byte string at tag 255.
 * Unknown tags survive a decode and are written back after the known fields, and encodedSize
 * mirrors encode field for field.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.FuncParamsX08e9d23f80c13545;

public final class FuncParamsAdapter extends ProtoAdapter<FuncParamsX08e9d23f80c13545> {
  public FuncParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX08e9d23f80c13545> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX08e9d23f80c13545 decode(ProtoReader reader) throws IOException {
    FuncParamsBuilder builder = new FuncParamsBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1; a repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.file = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.samplesCount = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build throws if file or the samples count never arrived, naming each missing field.
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX08e9d23f80c13545 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file);
    // INT64 is a plain varint, so 300 costs a key byte plus two bytes, while any negative count
    // takes ten bytes.
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.samples_count);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX08e9d23f80c13545 value) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file);
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.samples_count);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsX08e9d23f80c13545 redact(FuncParamsX08e9d23f80c13545 value) {
    // Redaction only drops unknown fields; the rebuilt message still has to pass the
    // required-field check.
    FuncParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
