/*
 * Encodes and decodes SendMessageContent, which has seven fields: text (1), repeated uploaded
 * files (2), repeated memo strings (3), follow-up (4), message id (5), edit-origin id (6) and tool
 * confirmation response (7). decode collects values in a SendMessageContentBuilder, appending to
 * its lists for repeated tags. It then calls the SendMessageContent constructor directly rather
 * than builder.build(). encode writes singular fields only when non-null and passes the lists
 * unconditionally, then appends the unknown bytes; encodedSize makes the same choices.
 */
package app.proto.codec;

import axon.proto.SendMessageContent;
import axon.proto.SendToolConfirmationResponse;
import axon.proto.SendUserFollowUp;
import axon.proto.UploadedFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SendMessageContentAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    SendMessageContentBuilder builder = new SendMessageContentBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // At the end of the message, the builder's fields are copied out by position. userMessage
      // becomes text, attachments becomes files, images becomes memos, conversationId becomes
      // msg_id and requestId becomes edit_origin_id.
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        String text = builder.userMessage;
        List<UploadedFileInfo> files = builder.attachments;
        List<String> memos = builder.images;
        SendUserFollowUp followUp = builder.followUp;
        String msgId = builder.conversationId;
        String editOriginId = builder.requestId;
        SendToolConfirmationResponse confirmationResponse = builder.confirmationResponse;
        ByteString buildUnknownFields = builder.buildUnknownFields();
        // The argument order must follow the constructor. The two id strings share a type, so
        // swapping them would compile and silently exchange msg_id and edit_origin_id.
        return new SendMessageContent(text, files, memos, followUp, msgId, editOriginId, confirmationResponse, buildUnknownFields);
      }
      switch (nextTag) {
        case 1:
          builder.userMessage = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Each occurrence of tag 2 decodes one UploadedFileInfo and appends it. Three tag-2
          // entries therefore yield a three-element list in wire order.
          builder.attachments.add((UploadedFileInfo) UploadedFileInfo.ADAPTER.decode(reader));
          break;
        case 3:
          // Tag 3 behaves the same way: each string is appended rather than replacing the earlier
          // ones.
          builder.images.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 4:
          builder.followUp = SendUserFollowUp.ADAPTER.decode(reader);
          break;
        case 5:
          builder.conversationId = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          builder.requestId = ProtoAdapter.STRING.decode(reader);
          break;
        case 7:
          builder.confirmationResponse = SendToolConfirmationResponse.ADAPTER.decode(reader);
          break;
        default:
          // Tags above 7, or any tag not listed, keep their wire encoding so that encode can write
          // them back.
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    SendMessageContent sendMessageContent = (SendMessageContent) obj;
    String text = sendMessageContent.text;
    if (text != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, text);
    }
    // The repeated adapter writes one tagged entry per element, so an empty list adds nothing to
    // the output.
    UploadedFileInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, sendMessageContent.files);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 3, sendMessageContent.memos);
    SendUserFollowUp sendUserFollowUp = sendMessageContent.follow_up;
    if (sendUserFollowUp != null) {
      SendUserFollowUp.ADAPTER.encodeWithTag(protoWriter, 4, sendUserFollowUp);
    }
    String msgId = sendMessageContent.msg_id;
    if (msgId != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, msgId);
    }
    String editOriginId = sendMessageContent.edit_origin_id;
    if (editOriginId != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, editOriginId);
    }
    SendToolConfirmationResponse sendToolConfirmationResponse = sendMessageContent.tool_confirmation_response;
    if (sendToolConfirmationResponse != null) {
      SendToolConfirmationResponse.ADAPTER.encodeWithTag(protoWriter, 7, sendToolConfirmationResponse);
    }
    protoWriter.writeBytes(sendMessageContent.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    SendMessageContent sendMessageContent = (SendMessageContent) obj;
    String text = sendMessageContent.text;
    // The running total starts with text, files and memos. Each later line adds one optional field
    // only when it is non-null, matching encode's checks. For example, text "hi" and nothing else
    // gives 1 + 1 + 2 = 4 bytes plus any unknown bytes.
    int sizeWithMemos = (text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, text) : 0) + UploadedFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, sendMessageContent.files) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, sendMessageContent.memos);
    SendUserFollowUp sendUserFollowUp = sendMessageContent.follow_up;
    int sizeWithFollowUp = sizeWithMemos + (sendUserFollowUp != null ? SendUserFollowUp.ADAPTER.encodedSizeWithTag(4, sendUserFollowUp) : 0);
    String msgId = sendMessageContent.msg_id;
    int sizeWithMsgId = sizeWithFollowUp + (msgId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, msgId) : 0);
    String editOriginId = sendMessageContent.edit_origin_id;
    int sizeWithEditOrigin = sizeWithMsgId + (editOriginId != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, editOriginId) : 0);
    SendToolConfirmationResponse sendToolConfirmationResponse = sendMessageContent.tool_confirmation_response;
    return sizeWithEditOrigin + (sendToolConfirmationResponse != null ? SendToolConfirmationResponse.ADAPTER.encodedSizeWithTag(7, sendToolConfirmationResponse) : 0) + sendMessageContent.unknownFields().size();
  }

  public SendMessageContentAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Redaction drops only the unknown fields; every known field is kept.
    SendMessageContentBuilder builder = ((SendMessageContent) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
