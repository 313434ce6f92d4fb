/*
 * Reads and writes FuncParamsX06d38d9d5b80b132, which carries a required boolean result under tag
 * 1 and optional context bytes under tag 255. decode fills a builder and rejects input that lacks
 * tag 1. encode always writes the result, writes the bytes only when present, and then appends
 * unknown fields. encodedSize counts the same pieces under the same null check, so the two must
 * change together.
 */
package app.proto.codec;

import axon.proto.FuncParamsX06d38d9d5b80b132;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsBoolAdapter extends ProtoAdapter {
  public FuncParamsBoolAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FuncParamsBoolBuilder builder = new FuncParamsBoolBuilder();
    long token = reader.beginMessage();
    int tag;
    // The loop ends when nextTag returns -1 at the end of this message, whatever order the tags
    // arrived in.
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          builder.result = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        case 255: {
          // Tag 255 needs a two-byte key: (255 << 3) | 2 = 2042, which is above the one-byte
          // varint limit of 127.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // A message without tag 1 fails here instead of yielding a null result.
    if (builder.result == null) throw Internal.missingRequiredFields(builder.result, "result");
    return new FuncParamsX06d38d9d5b80b132(builder.result, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    FuncParamsX06d38d9d5b80b132 message = (FuncParamsX06d38d9d5b80b132)thiz;
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, message.result);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    FuncParamsX06d38d9d5b80b132 message = (FuncParamsX06d38d9d5b80b132)thiz;
    int size = 0;
    // A bool under tag 1 costs two bytes: a one-byte key plus a one-byte varint.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, message.result);
    if (message._molten_ctx != null) {
        // For 10 context bytes this adds 2 key bytes, 1 length byte and 10 data bytes, 13 in all.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    FuncParamsBoolBuilder builder = ((FuncParamsX06d38d9d5b80b132) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
