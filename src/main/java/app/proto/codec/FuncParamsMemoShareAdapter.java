/*
 * Converts FuncParamsX1045d41ba41aeda8 to and from protobuf bytes: field 1 carries a required
 * MemoShareResponse and field 255 an optional byte string. decode reads fields into a
 * FuncParamsShareBuilder until the reader signals the end, closes the message and only then checks
 * field 1. encode writes field 1, then field 255 when present, then the unknown bytes, which is
 * the same sum encodedSize computes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX1045d41ba41aeda8;
import axon.proto.MemoShareResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsMemoShareAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncParamsShareBuilder builder = new FuncParamsShareBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        builder.response = MemoShareResponse.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    MemoShareResponse memoShareResponse = builder.response;
    // Without field 1 no object is built; missingRequiredFields names "response" in the exception
    // it produces.
    if (memoShareResponse != null) {
      return new FuncParamsX1045d41ba41aeda8(builder.response, builder.moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(memoShareResponse, "response");
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncParamsX1045d41ba41aeda8 value = (FuncParamsX1045d41ba41aeda8) objValue;
    MemoShareResponse.ADAPTER.encodeWithTag(writer, 1, value.response);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncParamsX1045d41ba41aeda8 value = (FuncParamsX1045d41ba41aeda8) objValue;
    int encodedSizeWithTag = MemoShareResponse.ADAPTER.encodedSizeWithTag(1, value.response);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      // As in every tag-255 field, the key alone takes 2 bytes, before the length prefix and the
      // data.
      encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    return value.unknownFields().size() + encodedSizeWithTag;
  }

  public FuncParamsMemoShareAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; the response and the field-255 bytes stay as they were.
    FuncParamsShareBuilder builder = ((FuncParamsX1045d41ba41aeda8) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
