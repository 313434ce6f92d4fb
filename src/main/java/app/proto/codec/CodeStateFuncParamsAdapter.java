/*
 * Converts a params message between protobuf bytes and its object form through Wire's ProtoAdapter
 * contract. decode walks the tags into a builder and builds once the message ends. encode writes
 * the known fields and then the retained unknown bytes. encodedSize adds up the same pieces, and
 * redact rebuilds without unknown fields. encode and encodedSize have to change together, or a
 * size computed ahead of writing will not match the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsX50ccc779abfcc461;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes FuncParamsX50ccc779abfcc461: code at tag 1, state at tag 2, optional bytes at tag 255,
 * and other tags kept as unknown fields. Unlike the sibling adapters, this decode checks no field
 * itself.
 */
public final class CodeStateFuncParamsAdapter extends ProtoAdapter {
  public CodeStateFuncParamsAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    OAuthCallbackParamsBuilder builder = new OAuthCallbackParamsBuilder();
    // The token from beginMessage must be handed back to endMessage once nextTag reports -1, which
    // marks the end of this message's bytes.
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // The nested ifs route tags 1, 2 and 255 in turn. A tag seen twice simply overwrites the
      // earlier value, so the last occurrence wins.
      if(tag != 1) {
        if(tag != 2) {
          if(tag == 0xFF) {
            builder.moltenCtx = BYTES.decode(reader);
            continue;
          }

          // Any other tag is read in its raw wire encoding and stored, so that encode can write it
          // back unchanged after the known fields.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
        }

        builder.state = STRING.decode(reader);
        continue;
      }

      builder.code = STRING.decode(reader);
    }

    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX50ccc779abfcc461 params = (FuncParamsX50ccc779abfcc461)value;
    ProtoAdapter<String> stringAdapter = STRING;
    stringAdapter.encodeWithTag(writer, 1, params.code);
    stringAdapter.encodeWithTag(writer, 2, params.state);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    FuncParamsX50ccc779abfcc461 params = (FuncParamsX50ccc779abfcc461)value;
    ProtoAdapter<String> stringAdapter = STRING;
    int size = stringAdapter.encodedSizeWithTag(1, params.code) + stringAdapter.encodedSizeWithTag(2, params.state);
    ByteString moltenCtx = params._molten_ctx;
    // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042. So 10 bytes of _molten_ctx cost 2
    // + 1 length byte + 10 = 13.
    int moltenCtxSize = moltenCtx != null ? BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
    return params.unknownFields().size() + (size + moltenCtxSize);
  }

  @Override
  public Object redact(Object value) {
    OAuthCallbackParamsBuilder builder = ((FuncParamsX50ccc779abfcc461) value).newBuilder();
    // Clearing the unknown fields is the only change redact makes before building.
    builder.clearUnknownFields();
    return builder.build();
  }
}
