/*
 * Maps FuncParamsX0593ecde344aa5a1 messages to and from the Wire protobuf format. The message has
 * two strings on tags 1 and 2 and optional bytes on tag 255. decode fills a ClawChatParamsBuilder
 * and builds the result from it. encodedSize and encode emit tags 1 and 2, then tag 255 only when
 * it is present, then the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0593ecde344aa5a1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Holds no state; each call works only on its arguments.
 */
public final class FuncParamsAdapter5 extends ProtoAdapter<FuncParamsX0593ecde344aa5a1> {
  public FuncParamsAdapter5(FieldEncoding fieldEncoding, Class<FuncParamsX0593ecde344aa5a1> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncParamsX0593ecde344aa5a1 decode(ProtoReader reader) throws IOException {
    final ClawChatParamsBuilder builder = new ClawChatParamsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.clawToken = ProtoAdapter.STRING.decode(reader); break;
        }
        case 2: {
          builder.chatToken = ProtoAdapter.STRING.decode(reader); break;
        }
        // Tag 255 needs a two-byte key: 255 shifted left by three, with wire type 2, gives 2042,
        // which is above the one-byte varint limit of 127.
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final int encodedSize(FuncParamsX0593ecde344aa5a1 value) {
    // The null check on _molten_ctx keeps the size in step with encode, which also skips the
    // field. For example, 3 bytes on tag 255 add 2 key + 1 length + 3 data = 6 bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.claw_token)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.chat_token)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, FuncParamsX0593ecde344aa5a1 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.claw_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chat_token);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields go last, after tag 255, whatever tags they carried when read.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX0593ecde344aa5a1 redact(FuncParamsX0593ecde344aa5a1 value) {
    // Removes unknown fields only; both strings and the tag 255 bytes are kept.
    ClawChatParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
