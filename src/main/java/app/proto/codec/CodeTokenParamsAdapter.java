/*
 * Wire adapter that converts CodeClawTokenParams messages to and from protobuf bytes. decode reads
 * tags 1 and 2 as strings into code and clawToken and tag 255 as bytes into moltenCtx, fills a
 * ClawTokenParamsBuilder3 and lets its build create the message. encode and encodedSize cover the
 * same three tags, so the size that is reported matches what encode writes. Tags the adapter does
 * not know survive a round trip as unknown fields, and redact removes them.
 */
package app.proto.codec;

import axon.proto.CodeClawTokenParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CodeTokenParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final ClawTokenParamsBuilder3 builder = new ClawTokenParamsBuilder3();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // nextTag returns -1 once the message's bytes are used up. endMessage must then be given the
      // token that beginMessage returned.
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
            // Any other tag is kept raw together with its wire encoding, so encode can write it
            // back unchanged through unknownFields.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          } else {
            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          }
        } else {
          builder.clawToken = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        builder.code = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    CodeClawTokenParams funcParams = (CodeClawTokenParams) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // code and claw_token are written without a null check, unlike the context at tag 255, which
    // is written only when present.
    protoAdapter.encodeWithTag(writer, 1, funcParams.code);
    protoAdapter.encodeWithTag(writer, 2, funcParams.claw_token);
    ByteString byteString = funcParams._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(funcParams.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    CodeClawTokenParams funcParams = (CodeClawTokenParams) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // The order of the terms does not matter. A 3-character code costs one key byte, one length
    // byte and three data bytes, 5 in all. Tag 255 needs a two-byte key, because 255 shifted left
    // three bits is 2040, which is more than 127.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, funcParams.claw_token) + protoAdapter.encodedSizeWithTag(1, funcParams.code);
    ByteString byteString = funcParams._molten_ctx;
    return funcParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag;
  }

  public CodeTokenParamsAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Rebuilds the message with its unknown fields cleared. code, claw_token and the context are
    // kept as they are.
    ClawTokenParamsBuilder3 builder = ((CodeClawTokenParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
