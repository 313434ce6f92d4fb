/*
 * Converts ErrorParams messages to and from protobuf wire bytes. decode fills a
 * FuncParamsErrorBuilder tag by tag and constructs the message itself. encode writes the error
 * string at tag 1, then the optional context bytes at tag 255, then any retained unknown fields,
 * and encodedSize must add up to exactly the bytes encode writes. redact keeps both known fields
 * and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.ErrorParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ErrorParamsAdapter extends ProtoAdapter<ErrorParams> {
  public ErrorParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final ErrorParams decode(ProtoReader protoReader) throws IOException {
    FuncParamsErrorBuilder builder = new FuncParamsErrorBuilder();
    long beginMessage = protoReader.beginMessage();
    // Loops until nextTag returns -1 for the end of this message; a repeated tag overwrites the
    // earlier builder value, so the last occurrence wins.
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          builder.error = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // Tags other than 1 and 255 are read raw by their peeked wire type and kept, so
          // re-encoding does not lose them.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        // endMessage must get the token from beginMessage to close this message's scope before the
        // result is built.
        protoReader.endMessage(beginMessage);
        String str = builder.error;
        if (str != null) {
          return new ErrorParams(builder.error, builder.moltenCtx, builder.buildUnknownFields());
        }
        // Reached only when no tag 1 arrived, including an empty message, so decoding fails
        // instead of producing a message with no error string.
        throw Internal.missingRequiredFields(str, "error");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, ErrorParams funcParams2) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParams2.error);
    ByteString byteString = funcParams2._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParams2.unknownFields());
  }

  @Override
  public final int encodedSize(ErrorParams funcParams2) {
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParams2.error);
    ByteString byteString = funcParams2._molten_ctx;
    // The context bytes count only when present. The tag 255 key needs two bytes ((255 << 3) | 2 =
    // 2042), so a 3-byte context adds 2 + 1 + 3 = 6 bytes.
    return funcParams2.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public ErrorParams redact(ErrorParams value) {
    FuncParamsErrorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
