/*
 * Converts FuncParamsX0b391e57c293f811 between objects and protobuf bytes with Wire. decode loops
 * over the tags into a builder, rejects input that lacks the tag-1 string, and then calls the
 * constructor directly. encode writes tag 1, then tag 255 only when it is set, then the preserved
 * unknown fields, and encodedSize counts the same pieces under the same conditions. redact returns
 * a builder copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0b391e57c293f811;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsX0b391e57c293f811. Tag 1 is a required string, and tag 255 holds optional bytes.
 */
public final class FuncParamsBase64AudioAdapter extends ProtoAdapter<FuncParamsX0b391e57c293f811> {
  /**
   * The field encoding and class are passed straight to ProtoAdapter, which takes them as this
   * adapter's wire type and Java type.
   */
  public FuncParamsBase64AudioAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX0b391e57c293f811> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX0b391e57c293f811 decode(ProtoReader reader) throws IOException {
    FuncParamsAudioBuilder builder = new FuncParamsAudioBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.base64Audio = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          // Tag 255 needs a 2-byte key, because (255 << 3) | 2 is 2042, more than the 127 that one
          // varint byte can hold.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // This check runs after endMessage because tag 1 can arrive last. A missing tag throws instead
    // of producing a null base64_audio.
    if (builder.base64Audio == null) {
      throw Internal.missingRequiredFields(builder.base64Audio, "base64_audio");
    }
    return new FuncParamsX0b391e57c293f811(builder.base64Audio, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX0b391e57c293f811 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.base64_audio);
    // The field is copied to a local so that the null check and the write see the same reference.
    ByteString _molten_ctx = value._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX0b391e57c293f811 value) {
    int result = 0;
    result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.base64_audio);
    ByteString _molten_ctx = value._molten_ctx;
    // For example, a 4-byte context costs 2 key bytes, 1 length byte and 4 data bytes, 7 in all.
    result += _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public FuncParamsX0b391e57c293f811 redact(FuncParamsX0b391e57c293f811 value) {
    FuncParamsAudioBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
