/*
 * Reads and writes CreateTemplateParams2 messages in protobuf wire format. decode streams tags
 * into a CreateTemplateParamsBuilder and creates the message only after the end of the message has
 * been reached. encode and encodedSize cover the same fields in the same order: tag 1, then tag
 * 255 when present, then the kept unknown bytes. A change to one of these methods needs the same
 * change in the other. redact rebuilds a copy with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.CreateTemplateParams2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Codec for CreateTemplateParams2: tag 1 request and tag 255 the optional context bytes.
 * Other tags are kept as unknown fields.
 */
public final class CreateTemplateParamsAdapter2 extends ProtoAdapter {
  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    CreateTemplateParamsBuilder createTemplateParamsBuilder = new CreateTemplateParamsBuilder();
    // The token from beginMessage must be passed back to endMessage once nextTag returns -1, which
    // closes this message's scope on the reader.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        // Tags may arrive in any order and may repeat; each assignment below overwrites the
        // earlier one, so the last tag 1 or tag 255 seen wins.
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Any other tag is decoded with the raw adapter for its wire encoding and kept as an
            // unknown field, so encode writes it back afterwards.
            createTemplateParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            createTemplateParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          createTemplateParamsBuilder.request = CreateTemplateRequest.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // The required check runs only after the whole message is consumed, so a payload carrying
        // only tag 255 is read in full and then rejected with an exception naming "request".
        if (createTemplateParamsBuilder.request != null) {
          return new CreateTemplateParams2(createTemplateParamsBuilder.request, createTemplateParamsBuilder.moltenCtx, createTemplateParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(
          createTemplateParamsBuilder.request,
          "request"
        );
      }
    }
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    CreateTemplateParams2 funcParamsX7c969f27d016f5b7 = (CreateTemplateParams2) obj;
    CreateTemplateRequest.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX7c969f27d016f5b7.request);
    ByteString byteString = funcParamsX7c969f27d016f5b7._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX7c969f27d016f5b7.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    CreateTemplateParams2 funcParamsX7c969f27d016f5b7 = (CreateTemplateParams2) obj;
    CreateTemplateRequest createTemplateRequest = funcParamsX7c969f27d016f5b7.request;
    ByteString byteString = funcParamsX7c969f27d016f5b7._molten_ctx;
    // Total size is the tagged fields plus the raw unknown bytes; tag 255 takes a two-byte key, so
    // a 3-byte context adds 2 + 1 length byte + 3 = 6.
    return CreateTemplateRequest.ADAPTER.encodedSizeWithTag(1, createTemplateRequest) + funcParamsX7c969f27d016f5b7.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public CreateTemplateParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Unknown fields are the only thing this method clears before rebuilding.
    CreateTemplateParamsBuilder builder = ((CreateTemplateParams2) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
