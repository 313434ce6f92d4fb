/*
 * Converts FuncParamsX4bf4ed6c0fbcbeba to and from protobuf bytes. decode reads tags into a
 * FileShareStatusRequestBuilder until the message ends. encode writes fields 1, 2 and 255 in
 * ascending order, then writes back the unknown-field bytes that decode collected. encodedSize
 * must add up exactly what encode writes, so the null guard on field 255 appears in both. Tags
 * this adapter does not handle, and enum values this build does not recognize, survive a
 * decode-then-encode round trip as unknown fields.
 */
package app.proto.codec;

import axon.proto.FileShareStatus;
import axon.proto.FuncParamsX4bf4ed6c0fbcbeba;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for FuncParamsX4bf4ed6c0fbcbeba. decode, encode and encodedSize must agree on every tag
 * and null guard, or the length prefix of an enclosing message will not match the bytes written.
 */
public final class FileShareParamsAdapter extends ProtoAdapter<FuncParamsX4bf4ed6c0fbcbeba> {
  public FileShareParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX4bf4ed6c0fbcbeba> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX4bf4ed6c0fbcbeba decode(ProtoReader reader) throws IOException {
    FileShareStatusRequestBuilder builder = new FileShareStatusRequestBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the bytes opened by beginMessage are used up. Tags may arrive in any
    // order, and a repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.filePath = ProtoAdapter.STRING.decode(reader); break;
        case 2: {
          try {
            builder.newShareStatus = FileShareStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unrecognized enum values are kept as unknown varint fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // The wire type is read before the value, so the raw value is stored with its own
          // encoding and writeBytes in encode can emit it unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // Closing with the token from beginMessage ends this message's bytes, so a caller decoding an
    // enclosing message resumes at the right place.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX4bf4ed6c0fbcbeba value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path);
    FileShareStatus.ADAPTER.encodeWithTag(writer, 2, value.new_share_status);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX4bf4ed6c0fbcbeba value) {
    // Field 255 costs two bytes of key, because (255 << 3) | 2 = 2042 needs two varint bytes. A
    // 10-byte context therefore adds 2 + 1 + 10 = 13.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
      + FileShareStatus.ADAPTER.encodedSizeWithTag(2, value.new_share_status)
      + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
      + value.unknownFields().size();
  }

  @Override
  public FuncParamsX4bf4ed6c0fbcbeba redact(FuncParamsX4bf4ed6c0fbcbeba value) {
    // Only unknown fields are cleared on the builder taken from newBuilder. Field values on that
    // builder are passed to build as they are.
    FileShareStatusRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
