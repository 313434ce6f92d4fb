/*
 * Converts a message with a required string under tag 1 and an optional byte field under tag 255
 * to and from protobuf bytes with Wire. encode and encodedSize cover, in this order, tag 1, tag
 * 255 only when set, and the unknown bytes. decode gathers tags in a loop, closes the message, and
 * only then checks that the text was present, throwing when it was not.
 */
package app.proto.codec;

import axon.proto.FuncParamsX21a290371652fb86;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TextParamsAdapter extends ProtoAdapter<FuncParamsX21a290371652fb86> {
  public TextParamsAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FuncParamsX21a290371652fb86 value) {
    // Example: text "hi" costs 4 bytes: one key byte, one length byte and two data bytes.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.text);
    ByteString byteString = value._molten_ctx;
    // (255 << 3) | 2 = 2042 needs two varint bytes, so a set byte field of n bytes, with n under
    // 128, adds n + 3.
    return size + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncParamsX21a290371652fb86 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.text);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, value._molten_ctx);
    }
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX21a290371652fb86 decode(ProtoReader protoReader) throws IOException {
    FuncParamsTextBuilder builder = new FuncParamsTextBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Other tags are read by wire type and kept for re-encoding.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // The tag-255 bytes become the constructor's second argument below.
          builder.extraBytes = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        builder.text = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    // Empty text from tag 1 is accepted; only a message with no tag 1 fails.
    if (builder.text != null) {
      return new FuncParamsX21a290371652fb86(builder.text, builder.extraBytes, builder.buildUnknownFields());
    }
    // Example: input holding only tag 255 reaches this throw, with the field name "text".
    throw Internal.missingRequiredFields(builder.text, "text");
  }

  @Override
  public FuncParamsX21a290371652fb86 redact(FuncParamsX21a290371652fb86 value) {
    FuncParamsTextBuilder builder = value.newBuilder();
    // The text and the byte field stay; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
