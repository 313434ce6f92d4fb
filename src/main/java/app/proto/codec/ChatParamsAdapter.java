/*
 * Converts FuncParamsXaca60caaf29397fc between its object form and protobuf bytes. decode fills a
 * ChatTokenLimitParamsBuilder tag by tag and hands the result to its build. encodedSize and encode
 * handle chat_token, limit and the optional _molten_ctx in that order, then the unknown fields.
 * encodedSize has to match encode byte for byte, because Wire relies on it for length prefixes.
 * redact goes through the same builder and clears only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaca60caaf29397fc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsXaca60caaf29397fc. Field 1 is a string, field 2 is an int32 and field 255 is
 * optional bytes. Other tags are kept as unknown fields.
 */
public final class ChatParamsAdapter extends ProtoAdapter<FuncParamsXaca60caaf29397fc> {
  public ChatParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXaca60caaf29397fc> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public FuncParamsXaca60caaf29397fc decode(ProtoReader protoReader) throws IOException {
    // Whatever validation applies to the decoded fields happens in this builder's build at the end
    // of the message, not while reading.
    ChatTokenLimitParamsBuilder builder = new ChatTokenLimitParamsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // A tag of -1 means the message's bytes are used up. Until then, each pass consumes exactly
      // one field.
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              // Unrecognised tags are decoded with the adapter for their wire encoding and kept,
              // so encode can emit them again.
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.moltenCtx = BYTES.decode(protoReader);
            }
          } else {
            builder.limit = INT32.decode(protoReader);
          }
        } else {
          builder.chatToken = STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public int encodedSize(FuncParamsXaca60caaf29397fc chatTokenLimitParams) {
    int i;
    // An int32 costs a one-byte key plus its varint. A limit of 5 takes 2 bytes, while a negative
    // limit such as -1 is sign-extended to 10 bytes, for 11 in all.
    int encodedSizeWithTag = STRING.encodedSizeWithTag(1, chatTokenLimitParams.chat_token) + INT32.encodedSizeWithTag(2, chatTokenLimitParams.limit);
    ByteString byteString = chatTokenLimitParams._molten_ctx;
    if (byteString != null) {
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    return chatTokenLimitParams.unknownFields().size() + encodedSizeWithTag + i;
  }

  @Override
  public void encode(ProtoWriter protoWriter, FuncParamsXaca60caaf29397fc chatTokenLimitParams) throws IOException {
    // chat_token and limit are passed to the writer without the null check that guards field 255.
    STRING.encodeWithTag(protoWriter, 1, chatTokenLimitParams.chat_token);
    INT32.encodeWithTag(protoWriter, 2, chatTokenLimitParams.limit);
    ByteString byteString = chatTokenLimitParams._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields always follow the known ones, so their original position in the input is not
    // kept.
    protoWriter.writeBytes(chatTokenLimitParams.unknownFields());
  }

  @Override
  public FuncParamsXaca60caaf29397fc redact(FuncParamsXaca60caaf29397fc value) {
    ChatTokenLimitParamsBuilder builder = value.newBuilder();
    // Only unknown fields are removed. chat_token, limit and _molten_ctx stay as they were.
    builder.clearUnknownFields();
    return builder.build();
  }
}
