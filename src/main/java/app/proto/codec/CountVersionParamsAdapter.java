/*
 * Converts a message holding an int32 count (tag 1), an int64 version (tag 2) and an optional byte
 * field (tag 255) to and from protobuf wire bytes with Wire. encodedSize and encode visit the same
 * fields in the same order: tag 1, tag 2, tag 255 only when set, then the preserved unknown bytes.
 * Because of this, the size reported equals the bytes written. decode reads tags until the reader
 * reports the end and fills a builder, and redact keeps the known fields but drops unknown ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2ae5229bf6562703;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CountVersionParamsAdapter extends ProtoAdapter<FuncParamsX2ae5229bf6562703> {
  public CountVersionParamsAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FuncParamsX2ae5229bf6562703 value) {
    // Example: count 300 costs a one-byte key plus a two-byte varint, 3 bytes, and version 1 costs
    // 2 bytes.
    int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.count) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.version);
    ByteString byteString = value._molten_ctx;
    // Field 255 needs a two-byte key, since (255 << 3) | 2 = 2042 does not fit one varint byte; a
    // null value adds nothing, matching the skip in encode.
    return size + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncParamsX2ae5229bf6562703 value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, value.count);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, value.version);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, value._molten_ctx);
    }
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX2ae5229bf6562703 decode(ProtoReader protoReader) throws IOException {
    FuncParamsCountVersionBuilder builder = new FuncParamsCountVersionBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // nextTag returns -1 once this message is exhausted, and endMessage must get the token from
      // beginMessage before the builder is built.
      if (tag == -1) {
        protoReader.endMessage(token);
        return builder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 255) {
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            // Tags other than 1, 2 and 255 are decoded by their wire type and kept, so encode
            // writes them back unchanged; a repeated known tag simply overwrites, so the last one
            // wins.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            builder.payload = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          builder.version = ProtoAdapter.INT64.decode(protoReader);
        }
      } else {
        builder.count = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  @Override
  public FuncParamsX2ae5229bf6562703 redact(FuncParamsX2ae5229bf6562703 value) {
    FuncParamsCountVersionBuilder builder = value.newBuilder();
    // Only unknown fields are cleared; count, version and the byte field keep their values.
    builder.clearUnknownFields();
    return builder.build();
  }
}
