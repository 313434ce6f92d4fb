/*
 * Serialises TemplateCategoryTextsFuncReturn, which wraps a required TemplateCategoryTextsResponse
 * at tag 1 and optional context bytes at tag 255. decode walks the tags into a builder, stores
 * unknown ones so they can be written back later, and refuses a message without tag 1. encode
 * emits the response, the bytes when they are not null, and the stored unknown fields. encodedSize
 * adds up exactly those parts.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryTextsFuncReturn;
import axon.proto.TemplateCategoryTextsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnTemplateCategoryTextsAdapter extends ProtoAdapter {
  public FuncReturnTemplateCategoryTextsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    TemplateCategoryTextsFuncReturnBuilder builder = new TemplateCategoryTextsFuncReturnBuilder();
    // The token from beginMessage is handed back to endMessage after the loop, so the reader can
    // return to the enclosing message.
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          builder.ret = TemplateCategoryTextsResponse.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          // Context bytes at tag 255 take a two-byte key, because 255 << 3 = 2040 no longer fits
          // in one varint byte.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Any other tag is decoded by its wire encoding's raw adapter and kept, not skipped.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // A message that never carried tag 1 fails here, so a built value always has its response set.
    if (builder.ret == null) throw Internal.missingRequiredFields(builder.ret, "ret");
    return new TemplateCategoryTextsFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    TemplateCategoryTextsFuncReturn message = (TemplateCategoryTextsFuncReturn)thiz;
    TemplateCategoryTextsResponse.ADAPTER.encodeWithTag(writer, 1, message.ret);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    // Unknown fields are written last, already tagged, exactly as they were read.
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    TemplateCategoryTextsFuncReturn message = (TemplateCategoryTextsFuncReturn)thiz;
    int size = 0;
    size += TemplateCategoryTextsResponse.ADAPTER.encodedSizeWithTag(1, message.ret);
    if (message._molten_ctx != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    // The raw byte length of the unknown fields is added, mirroring writeBytes in encode.
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    TemplateCategoryTextsFuncReturnBuilder builder = ((TemplateCategoryTextsFuncReturn) value).newBuilder();
    // Redaction removes only the unknown fields.
    builder.clearUnknownFields();
    return builder.build();
  }
}
