/*
 * Converts NoticeMessageUiContent to and from protobuf bytes: an enum content type at tag 1,
 * render data at tag 2 and an optional gift message at tag 3. decode fills a
 * NoticeMessageUiContentBuilder. encode writes tags 1 and 2 directly and tag 3 only when gift data
 * is present, and encodedSize makes the same choice so the size it reports equals the bytes
 * written. Enum numbers with no matching constant are kept as unknown fields instead of failing
 * the whole message.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUiContent;
import axon.proto.NoticeMessageUiContentGift;
import axon.proto.NoticeMessageUiContentType;
import axon.proto.NoticeMessageUiRenderData;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NoticeMessageUiContentAdapter extends ProtoAdapter<NoticeMessageUiContent> {
  public NoticeMessageUiContentAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final NoticeMessageUiContent decode(ProtoReader protoReader) throws IOException {
    NoticeMessageUiContentBuilder builder = new NoticeMessageUiContentBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          // The enum adapter throws when the number read has no matching constant, so this try
          // keeps one unrecognised value from aborting the decode.
          try {
            builder.dataType = NoticeMessageUiContentType.ADAPTER.decode(protoReader);
          } catch (EnumConstantNotFoundException e) {
            // Stores the raw number under tag 1 as a varint unknown field and leaves dataType
            // unset. For example, an unseen type number 7 is written back on re-encode as tag 1
            // with value 7.
            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
          }
        } else if (nextTag == 2) {
          builder.data = NoticeMessageUiRenderData.ADAPTER.decode(protoReader);
        } else if (nextTag != 3) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // Tag 3 fills the builder's gift field, which encode later reads back from gift_data.
          builder.gift = NoticeMessageUiContentGift.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, NoticeMessageUiContent noticeMessageUiContent) throws IOException {
    NoticeMessageUiContentType.ADAPTER.encodeWithTag(protoWriter, 1, noticeMessageUiContent.data_type);
    NoticeMessageUiRenderData.ADAPTER.encodeWithTag(protoWriter, 2, noticeMessageUiContent.data);
    NoticeMessageUiContentGift noticeMessageUiContentGift = noticeMessageUiContent.gift_data;
    // This null check must stay in step with the one in encodedSize, or a parent message would
    // announce the wrong length.
    if (noticeMessageUiContentGift != null) {
      NoticeMessageUiContentGift.ADAPTER.encodeWithTag(protoWriter, 3, noticeMessageUiContentGift);
    }
    protoWriter.writeBytes(noticeMessageUiContent.unknownFields());
  }

  @Override
  public final int encodedSize(NoticeMessageUiContent noticeMessageUiContent) {
    int encodedSizeWithTag = NoticeMessageUiContentType.ADAPTER.encodedSizeWithTag(1, noticeMessageUiContent.data_type) + NoticeMessageUiRenderData.ADAPTER.encodedSizeWithTag(2, noticeMessageUiContent.data);
    NoticeMessageUiContentGift noticeMessageUiContentGift = noticeMessageUiContent.gift_data;
    return noticeMessageUiContent.unknownFields().size() + encodedSizeWithTag + (noticeMessageUiContentGift != null ? NoticeMessageUiContentGift.ADAPTER.encodedSizeWithTag(3, noticeMessageUiContentGift) : 0);
  }

  @Override
  public NoticeMessageUiContent redact(NoticeMessageUiContent value) {
    // Redaction clears unknown fields only, which also drops any enum number preserved during
    // decode.
    NoticeMessageUiContentBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
