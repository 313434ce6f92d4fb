/*
 * Converts a message content item to and from the protobuf wire format with Wire. Tag 1 is a
 * ContentKind enum, tags 2, 3, 4 and 9 are strings, and tag 7 is a repeated file list; each other
 * tag holds a nested message that is read and written through that type's own ADAPTER. decode
 * collects values in an AxonContentItemBuilder, encode writes the fields in tag order and skips
 * null optional fields, and encodedSize mirrors encode step by step so the two agree. redact
 * clears only unknown fields.
 */
package app.proto.codec;

import axon.proto.ActionTaskContent;
import axon.proto.AxonFollowUp;
import axon.proto.AxonFormData;
import axon.proto.AxonMessageContentItem;
import axon.proto.AxonMessageFile;
import axon.proto.AxonTaskInfo;
import axon.proto.AxonToolConfirmation;
import axon.proto.AxonToolConfirmationResponse;
import axon.proto.ContentKind;
import axon.proto.FlashNote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonMessageContentItemAdapter extends ProtoAdapter<AxonMessageContentItem> {
  public AxonMessageContentItemAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final AxonMessageContentItem decode(ProtoReader protoReader) throws IOException {
    AxonContentItemBuilder builder;
    builder = new AxonContentItemBuilder();
    // The token pairs this beginMessage with endMessage after the loop, and nextTag returns -1
    // when this item's bytes run out.
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1)
        break; 
      switch (tag) {
        case 1:
          // An enum number that ContentKind does not define makes its adapter throw. Catching the
          // exception keeps the rest of the message decodable and leaves kind at whatever value it
          // held before.
          try {
            builder.kind = ContentKind.ADAPTER.decode(protoReader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unrecognized enum values are kept as unknown fields
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          continue;
        case 2:
          builder.title = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 3:
          builder.data = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 4:
          builder.subtitle = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 5:
          builder.taskInfo = AxonTaskInfo.ADAPTER.decode(protoReader);
          continue;
        case 6:
          builder.taskContent = ActionTaskContent.ADAPTER.decode(protoReader);
          continue;
        // Tag 7 may appear many times. Each occurrence decodes one file and appends it, so the
        // list keeps the order in which the files appear on the wire.
        case 7:
          builder.attachments.add(AxonMessageFile.ADAPTER.decode(protoReader));
          continue;
        case 8:
          builder.flashNote = FlashNote.ADAPTER.decode(protoReader);
          continue;
        case 9:
          builder.refId = ProtoAdapter.STRING.decode(protoReader);
          continue;
        // Tag 10 holds a single file of the same type as the tag 7 list. A later occurrence of tag
        // 10 replaces an earlier one instead of being added.
        case 10:
          builder.file = AxonMessageFile.ADAPTER.decode(protoReader);
          continue;
        case 11:
          builder.formData = AxonFormData.ADAPTER.decode(protoReader);
          continue;
        case 12:
          builder.toolConfirmation = AxonToolConfirmation.ADAPTER.decode(protoReader);
          continue;
        case 13:
          builder.toolConfirmationResponse = AxonToolConfirmationResponse.ADAPTER.decode(protoReader);
          continue;
        case 14:
          builder.followUp = AxonFollowUp.ADAPTER.decode(protoReader);
          continue;
        // Any other tag is stored with its peeked wire type so that encode can write it back
        // unchanged.
        default: {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
      } 
    } 
    protoReader.endMessage(token);
    AxonMessageContentItem item = builder.build();
    return item;
  }

  @Override
  public final void encode(ProtoWriter protoWriter, AxonMessageContentItem value) throws IOException {
    AxonMessageContentItem axonMessageContentItem = value;
    // The kind and data fields at tags 1 and 3 are passed straight to their adapters without a
    // null check, while the other singular fields are tested first. In both cases, Wire's
    // encodeWithTag writes nothing for a null value.
    ContentKind.ADAPTER.encodeWithTag(protoWriter, 1, axonMessageContentItem.kind);
    String str1 = axonMessageContentItem.origin_kind;
    if (str1 != null)
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str1); 
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, axonMessageContentItem.data);
    String str2 = axonMessageContentItem.thinking_title;
    if (str2 != null)
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, str2); 
    AxonTaskInfo axonTaskInfo = axonMessageContentItem.task_info;
    if (axonTaskInfo != null)
      AxonTaskInfo.ADAPTER.encodeWithTag(protoWriter, 5, axonTaskInfo); 
    ActionTaskContent actionTaskContent = axonMessageContentItem.action_task;
    if (actionTaskContent != null)
      ActionTaskContent.ADAPTER.encodeWithTag(protoWriter, 6, actionTaskContent); 
    // The repeated adapter writes one tagged entry per list element, so an empty list produces no
    // bytes.
    AxonMessageFile.ADAPTER.asRepeated().encodeWithTag(protoWriter, 7, axonMessageContentItem.files);
    FlashNote flashNote = axonMessageContentItem.note_data;
    if (flashNote != null)
      FlashNote.ADAPTER.encodeWithTag(protoWriter, 8, flashNote); 
    String str3 = axonMessageContentItem.ref_text;
    if (str3 != null)
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, str3); 
    AxonMessageFile axonMessageFile = axonMessageContentItem.file_info;
    if (axonMessageFile != null)
      AxonMessageFile.ADAPTER.encodeWithTag(protoWriter, 10, axonMessageFile); 
    AxonFormData axonFormData = axonMessageContentItem.form_data;
    if (axonFormData != null)
      AxonFormData.ADAPTER.encodeWithTag(protoWriter, 11, axonFormData); 
    AxonToolConfirmation axonToolConfirmation = axonMessageContentItem.tool_confirmation;
    if (axonToolConfirmation != null)
      AxonToolConfirmation.ADAPTER.encodeWithTag(protoWriter, 12, axonToolConfirmation); 
    AxonToolConfirmationResponse axonToolConfirmationResponse = axonMessageContentItem.tool_confirmation_response;
    if (axonToolConfirmationResponse != null)
      AxonToolConfirmationResponse.ADAPTER.encodeWithTag(protoWriter, 13, axonToolConfirmationResponse); 
    AxonFollowUp axonFollowUp = axonMessageContentItem.follow_up;
    if (axonFollowUp != null)
      AxonFollowUp.ADAPTER.encodeWithTag(protoWriter, 14, axonFollowUp); 
    // Unknown fields are written last, after tag 14. This includes an unrecognised kind number
    // caught during decode, so it survives a round trip but now follows the known fields.
    protoWriter.writeBytes(axonMessageContentItem.unknownFields());
  }

  @Override
  public final int encodedSize(AxonMessageContentItem value) {
    AxonMessageContentItem axonMessageContentItem = value;
    // Each step adds one field's size to the running total, in the same order encode writes the
    // fields, and a null field adds zero. For example, a data value of "hi" on its own contributes
    // 4 bytes: one key byte, one length byte and two characters.
    int encoded1 = ContentKind.ADAPTER.encodedSizeWithTag(1, axonMessageContentItem.kind);
    String str1 = axonMessageContentItem.origin_kind;
    int encoded2 = encoded1 + ((str1 != null) ? ProtoAdapter.STRING.encodedSizeWithTag(2, str1) : 0) + ProtoAdapter.STRING.encodedSizeWithTag(3, axonMessageContentItem.data);
    String str2 = axonMessageContentItem.thinking_title;
    int encoded3 = encoded2 + ((str2 != null) ? ProtoAdapter.STRING.encodedSizeWithTag(4, str2) : 0);
    AxonTaskInfo axonTaskInfo = axonMessageContentItem.task_info;
    int encoded4 = encoded3 + ((axonTaskInfo != null) ? AxonTaskInfo.ADAPTER.encodedSizeWithTag(5, axonTaskInfo) : 0);
    ActionTaskContent actionTaskContent = axonMessageContentItem.action_task;
    int encoded5 = encoded4 + ((actionTaskContent != null) ? ActionTaskContent.ADAPTER.encodedSizeWithTag(6, actionTaskContent) : 0);
    // The list size counts a key and a length prefix once for each element. With two files of 10
    // bytes each, that is 2 × (1 + 1 + 10) = 24 bytes.
    int i = AxonMessageFile.ADAPTER.asRepeated().encodedSizeWithTag(7, axonMessageContentItem.files) + encoded5;
    FlashNote flashNote = axonMessageContentItem.note_data;
    int n1 = i + ((flashNote != null) ? FlashNote.ADAPTER.encodedSizeWithTag(8, flashNote) : 0);
    String str3 = axonMessageContentItem.ref_text;
    int n2 = n1 + ((str3 != null) ? ProtoAdapter.STRING.encodedSizeWithTag(9, str3) : 0);
    AxonMessageFile axonMessageFile = axonMessageContentItem.file_info;
    int n3 = n2 + ((axonMessageFile != null) ? AxonMessageFile.ADAPTER.encodedSizeWithTag(10, axonMessageFile) : 0);
    AxonFormData axonFormData = axonMessageContentItem.form_data;
    int n4 = n3 + ((axonFormData != null) ? AxonFormData.ADAPTER.encodedSizeWithTag(11, axonFormData) : 0);
    AxonToolConfirmation axonToolConfirmation = axonMessageContentItem.tool_confirmation;
    int n5 = n4 + ((axonToolConfirmation != null) ? AxonToolConfirmation.ADAPTER.encodedSizeWithTag(12, axonToolConfirmation) : 0);
    AxonToolConfirmationResponse axonToolConfirmationResponse = axonMessageContentItem.tool_confirmation_response;
    // The adapter is chosen only for a non-null response, and n7 stays 0 otherwise. This gives the
    // same result as the plain conditional used for the other fields.
    ProtoAdapter<AxonToolConfirmationResponse> protoAdapter = (axonToolConfirmationResponse != null) ? AxonToolConfirmationResponse.ADAPTER : null;
    int n7 = 0;
    if (protoAdapter != null)
      n7 = protoAdapter.encodedSizeWithTag(13, axonToolConfirmationResponse); 
    int n8 = n5 + n7;
    AxonFollowUp axonFollowUp = axonMessageContentItem.follow_up;
    int n9 = n8;
    if (axonFollowUp != null)
      n9 = n8 + AxonFollowUp.ADAPTER.encodedSizeWithTag(14, axonFollowUp); 
    // Unknown bytes are counted by their raw length, since encode copies them as they are.
    return n9 + axonMessageContentItem.unknownFields().size();
  }

  @Override
  public AxonMessageContentItem redact(AxonMessageContentItem value) {
    // Nested messages such as the task info, files and form data are copied as they are; only this
    // item's own unknown fields are cleared.
    AxonContentItemBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
