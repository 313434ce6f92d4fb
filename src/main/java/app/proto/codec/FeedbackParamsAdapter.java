/*
 * Writes FuncParamsX33f1b275bf06637c as three string fields at tags 1 to 3 plus an opaque byte
 * blob at tag 255, and reads it back through MessageIdRequestBuilder. decode accepts fields in any
 * order. A repeated tag overwrites the earlier value because each case assigns rather than
 * appends. redact keeps every declared field and strips only the unknown ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsX33f1b275bf06637c;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for FuncParamsX33f1b275bf06637c. message_id is always written and the other three fields only
 * when non-null. encodedSize must use the same null checks as encode.
 */
public final class FeedbackParamsAdapter extends ProtoAdapter<FuncParamsX33f1b275bf06637c> {
  public FeedbackParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX33f1b275bf06637c> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX33f1b275bf06637c value) {
    int size = 0;
    // For a message_id of "abc" this adds 5 bytes: one key byte ((1 << 3) | 2 = 10), one length
    // byte of 3, and three UTF-8 bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_id);
    size += value.feedback_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.feedback_type) : 0;
    size += value.feedback_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.feedback_content) : 0;
    // The tag 255 key is 2042 as a varint, so it takes two bytes, plus the length prefix and the
    // blob itself.
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX33f1b275bf06637c value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id);
    if(value.feedback_type != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feedback_type);
    }
    if(value.feedback_content != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.feedback_content);
    }
    if(value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX33f1b275bf06637c decode(ProtoReader reader) throws IOException {
    MessageIdRequestBuilder builder = new MessageIdRequestBuilder();
    long token = reader.beginMessage();
    // The loop runs until nextTag reports -1 at the end of this message's bounds.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.messageId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.chatId = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.replyId = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          // Bytes at tag 255 are stored exactly as read. The adapter does not look inside them.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Tags outside 1, 2, 3 and 255 are kept as unknown fields with their original wire
          // encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build() runs only after endMessage, so the value is made from the complete field set.
    return builder.build();
  }

  @Override
  public FuncParamsX33f1b275bf06637c redact(FuncParamsX33f1b275bf06637c value) {
    MessageIdRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
