/*
 * Converts FuncParamsErrorInfo messages to and from the protobuf wire format with Wire. decode
 * fills an ErrorInfoBuilder one field at a time and returns whatever that builder's build()
 * produces. encode and encodedSize walk the same three tags in the same order, then append the
 * unknown fields kept during decoding. encodedSize has to total exactly the bytes encode writes,
 * so a change to one needs the same change to the other.
 */
package app.proto.codec;

import axon.proto.FuncParamsErrorInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsErrorInfo. Tag 1 is code as INT64, tag 2 is the error string and tag 255 is the
 * optional _molten_ctx.
 */
public final class CodeErrorParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ErrorInfoBuilder errorInfoBuilder = new ErrorInfoBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      // nextTag returns -1 once this message's bytes are used up. Fields may arrive in any order,
      // and a tag seen twice overwrites the earlier value in the builder.
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return errorInfoBuilder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 255) {
            // Any other tag is stored with its wire encoding so that encode can write it back out
            // after the known fields.
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            errorInfoBuilder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
            continue;
          }
          errorInfoBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
          continue;
        }
        errorInfoBuilder.error = ProtoAdapter.STRING.decode(protoReader);
        continue;
      }
      errorInfoBuilder.code = ProtoAdapter.INT64.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncParamsErrorInfo errorInfo = (FuncParamsErrorInfo)object;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, errorInfo.code);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, errorInfo.error);
    ByteString byteString = errorInfo._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    // Unknown fields go last, after tags 1, 2 and 255, whatever their original position in the
    // input.
    protoWriter.writeBytes(errorInfo.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncParamsErrorInfo errorInfo = (FuncParamsErrorInfo)object;
    // Worked size: code 5 (1 key + 1 varint byte), a 3-character error (1 + 1 + 3) and a 4-byte
    // context (2 + 1 + 4, because tag 255's key 2042 needs two varint bytes) give 2 + 5 + 7 = 14
    // bytes before unknown fields.
    int size = ProtoAdapter.INT64.encodedSizeWithTag(1, errorInfo.code);
    int errorSize = ProtoAdapter.STRING.encodedSizeWithTag(2, errorInfo.error);
    ByteString byteString = errorInfo._molten_ctx;
    size += errorSize;
    if (byteString != null)
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    return size + errorInfo.unknownFields().size();
  }

  public CodeErrorParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are dropped; code, error and the context are kept unchanged.
    ErrorInfoBuilder builder = ((FuncParamsErrorInfo) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
