/*
 * Reads and writes FuncParamsImageToken messages: a required image_token string at tag 1 and
 * optional context bytes at tag 255. decode fills an ImageTokenParamsBuilder tag by tag and checks
 * image_token only at the end of the message. encode and encodedSize walk the same field order, so
 * they must stay in step. redact returns a rebuilt copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsImageToken;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Codec for FuncParamsImageToken: tag 1 image_token and tag 255 the optional context bytes.
 */
public final class ImageTokenParamsAdapter2 extends ProtoAdapter {
  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    ImageTokenParamsBuilder imageTokenParamsBuilder = new ImageTokenParamsBuilder();
    // beginMessage and the matching endMessage(token) below bracket this message's bytes on the
    // reader, and must stay paired.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        // A repeated tag 1 or tag 255 replaces the earlier value, because each branch assigns
        // rather than merges.
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Unrecognized tags are kept raw, by their peeked wire encoding, and written back by
            // encode after the known fields.
            imageTokenParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            imageTokenParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          imageTokenParamsBuilder.imageToken = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // An empty message, or one holding only tag 255, leaves imageToken null and ends in the
        // missing-field exception for "image_token".
        if (imageTokenParamsBuilder.imageToken != null) {
          return new FuncParamsImageToken(imageTokenParamsBuilder.imageToken, imageTokenParamsBuilder.moltenCtx, imageTokenParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(
          imageTokenParamsBuilder.imageToken,
          "image_token"
        );
      }
    }
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsImageToken funcParamsX848f6489f08dd9e3 = (FuncParamsImageToken) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX848f6489f08dd9e3.image_token);
    ByteString byteString = funcParamsX848f6489f08dd9e3._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX848f6489f08dd9e3.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    FuncParamsImageToken funcParamsX848f6489f08dd9e3 = (FuncParamsImageToken) obj;
    String str = funcParamsX848f6489f08dd9e3.image_token;
    ByteString byteString = funcParamsX848f6489f08dd9e3._molten_ctx;
    // For image_token "abc" and no context or unknown fields, the size is 1 key byte + 1 length
    // byte + 3 = 5; a context adds a two-byte key, since tag 255 is above 15.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, str) + funcParamsX848f6489f08dd9e3.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public ImageTokenParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are dropped here; image_token and the context go through newBuilder
    // and build.
    ImageTokenParamsBuilder builder = ((FuncParamsImageToken) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
