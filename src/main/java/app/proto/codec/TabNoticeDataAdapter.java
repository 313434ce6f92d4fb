/*
 * Encodes and decodes TabNoticeData messages: a has_more flag on tag 1, a page token on tag 2 and
 * a list of NoticeMessageUi entries on tag 3. The list is handled through asRepeated on write and
 * one element at a time on read, while unknown fields are appended on write and collected on read.
 * redact returns a copy built from newBuilder with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUi;
import axon.proto.TabNoticeData;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TabNoticeDataAdapter extends ProtoAdapter<TabNoticeData> {
    public TabNoticeDataAdapter(FieldEncoding fieldEncoding, Class<TabNoticeData> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(TabNoticeData tabNoticeData) {
        // The repeated adapter counts one tag and length prefix per list entry, so two notices of
        // 10 bytes each add 2 × (1 + 1 + 10) = 24 bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, tabNoticeData.has_more) + ProtoAdapter.STRING.encodedSizeWithTag(2, tabNoticeData.page_token) + NoticeMessageUi.ADAPTER.asRepeated().encodedSizeWithTag(3, tabNoticeData.notice_list_for_ui) + tabNoticeData.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, TabNoticeData tabNoticeData) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, tabNoticeData.has_more);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, tabNoticeData.page_token);
        NoticeMessageUi.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, tabNoticeData.notice_list_for_ui);
        protoWriter.writeBytes(tabNoticeData.unknownFields());
    }

    @Override
    public TabNoticeData decode(ProtoReader protoReader) throws IOException {
        TabNoticeDataBuilder tabNoticeDataBuilder = new TabNoticeDataBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        tabNoticeDataBuilder.hasMore = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 2:
                        tabNoticeDataBuilder.pageToken = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        // Each tag-3 occurrence carries a single notice and is appended, so list
                        // order follows the order on the wire.
                        tabNoticeDataBuilder.notices.add((NoticeMessageUi) NoticeMessageUi.ADAPTER.decode(protoReader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        tabNoticeDataBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // End of input: close the message span, then build from the collected values.
                protoReader.endMessage(beginMessage);
                return tabNoticeDataBuilder.build();
            }
        }
    }

    @Override
    public TabNoticeData redact(TabNoticeData value) {
          TabNoticeDataBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
