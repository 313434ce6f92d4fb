/*
 * Converts NoticeMessageUi between protobuf bytes and its object form across tags 1 to 13:
 * strings, 64-bit and 32-bit integers, three enums, a nested content message and a boolean. decode
 * dispatches each tag to the matching adapter and lets builder.build() assemble the result. encode
 * writes tags 1 to 13 in ascending order and then the retained unknown bytes, and encodedSize sums
 * exactly the same terms. Enum numbers with no matching constant are not lost: they are parked as
 * unknown varint fields under their own tag.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUi;
import axon.proto.NoticeMessageUiContent;
import axon.proto.NoticeStatus;
import axon.proto.NoticeType;
import axon.proto.ReadStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NoticeMessageUiAdapter extends ProtoAdapter {
  public NoticeMessageUiAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    NoticeMessageUiBuilder builder = new NoticeMessageUiBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // A repeated tag overwrites the builder field. For scalars and for the nested content at tag
      // 10, the last occurrence wins rather than being merged.
      switch(tag) {
      case 1: {
        builder.noticeId = STRING.decode(reader);
        break;
      }
      case 2: {
        builder.noticeTime = INT64.decode(reader);
        break;
      }
      case 3: {
        try {
          builder.noticeStatus = NoticeStatus.ADAPTER.decode(reader);
        }
        catch(EnumConstantNotFoundException e) {
          // An enum number unknown to NoticeStatus is stored as an unknown varint under tag 3, so
          // a re-encode writes the number back after the known fields instead of dropping it.
          // noticeStatus keeps whatever it held before.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
        }

        break;
      }
      case 4: {
        try {
          builder.noticeType = NoticeType.ADAPTER.decode(reader);
        }
        catch(EnumConstantNotFoundException e) {
          // This is the same fallback as tag 3, applied to NoticeType under tag 4.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
        }

        break;
      }
      case 5: {
        builder.sourceType = INT32.decode(reader);
        break;
      }
      case 6: {
        try {
          builder.readStatus = ReadStatus.ADAPTER.decode(reader);
        }
        catch(EnumConstantNotFoundException e) {
          // This is the same fallback again, applied to ReadStatus under tag 6.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
        }

        break;
      }
      case 7: {
        builder.commentId = STRING.decode(reader);
        break;
      }
      case 8: {
        builder.replyId = STRING.decode(reader);
        break;
      }
      case 9: {
        builder.replyListLength = INT32.decode(reader);
        break;
      }
      case 10: {
        builder.content = NoticeMessageUiContent.ADAPTER.decode(reader);
        break;
      }
      case 11: {
        builder.sourceTitle = STRING.decode(reader);
        break;
      }
      case 12: {
        builder.sourceUrl = STRING.decode(reader);
        break;
      }
      case 13: {
        builder.isGlobalComment = BOOL.decode(reader);
        break;
      }
      default: {
        // Tags outside 1 to 13 are kept in raw wire form and written back after tag 13 on encode.
        FieldEncoding encoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        break;
      }
      }
    }

    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    NoticeMessageUi ui = (NoticeMessageUi)value;
    ProtoAdapter<String> stringAdapter = STRING;
    stringAdapter.encodeWithTag(writer, 1, ui.notice_id);
    INT64.encodeWithTag(writer, 2, ui.notice_time);
    NoticeStatus.ADAPTER.encodeWithTag(writer, 3, ui.notice_status);
    NoticeType.ADAPTER.encodeWithTag(writer, 4, ui.notice_type);
    ProtoAdapter<Integer> int32Adapter = INT32;
    int32Adapter.encodeWithTag(writer, 5, ui.source_type);
    ReadStatus.ADAPTER.encodeWithTag(writer, 6, ui.read_status);
    // Tags 7, 8, 9, 11 and 12 are emitted only when set; a null value contributes no bytes here or
    // in encodedSize.
    if(ui.comment_id != null) {
      stringAdapter.encodeWithTag(writer, 7, ui.comment_id);
    }

    if(ui.reply_id != null) {
      stringAdapter.encodeWithTag(writer, 8, ui.reply_id);
    }

    if(ui.reply_list_length != null) {
      int32Adapter.encodeWithTag(writer, 9, ui.reply_list_length);
    }

    NoticeMessageUiContent.ADAPTER.encodeWithTag(writer, 10, ui.content);
    if(ui.source_title != null) {
      stringAdapter.encodeWithTag(writer, 11, ui.source_title);
    }

    if(ui.source_url != null) {
      stringAdapter.encodeWithTag(writer, 12, ui.source_url);
    }

    BOOL.encodeWithTag(writer, 13, ui.is_global_comment);
    // Unknown bytes go last, including any unrecognised enum numbers from decode, so their
    // original position among the fields is not preserved.
    writer.writeBytes(ui.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    NoticeMessageUi ui = (NoticeMessageUi)value;
    ProtoAdapter<String> stringAdapter = STRING;
    // Each term mirrors one encode call under the same null tests. A set is_global_comment costs 1
    // key byte + 1 varint byte = 2. A source_type of 300 costs 1 + 2 = 3. A negative source_type
    // costs 1 + 10 = 11, because negative int32 values are sign-extended to 64 bits.
    int size = stringAdapter.encodedSizeWithTag(1, ui.notice_id) + INT64.encodedSizeWithTag(2, ui.notice_time) + NoticeStatus.ADAPTER.encodedSizeWithTag(3, ui.notice_status) + NoticeType.ADAPTER.encodedSizeWithTag(4, ui.notice_type) + INT32.encodedSizeWithTag(5, ui.source_type) + ReadStatus.ADAPTER.encodedSizeWithTag(6, ui.read_status) + (ui.comment_id != null ? stringAdapter.encodedSizeWithTag(7, ui.comment_id) : 0) + (ui.reply_id != null ? stringAdapter.encodedSizeWithTag(8, ui.reply_id) : 0) + (ui.reply_list_length != null ? INT32.encodedSizeWithTag(9, ui.reply_list_length) : 0) + NoticeMessageUiContent.ADAPTER.encodedSizeWithTag(10, ui.content) + (ui.source_title != null ? stringAdapter.encodedSizeWithTag(11, ui.source_title) : 0) + (ui.source_url != null ? stringAdapter.encodedSizeWithTag(12, ui.source_url) : 0) + BOOL.encodedSizeWithTag(13, ui.is_global_comment);
    return ui.unknownFields().size() + size;
  }

  @Override
  public Object redact(Object value) {
    NoticeMessageUiBuilder builder = ((NoticeMessageUi) value).newBuilder();
    // Clearing unknown fields here also discards any enum numbers parked there during decode.
    builder.clearUnknownFields();
    return builder.build();
  }
}
