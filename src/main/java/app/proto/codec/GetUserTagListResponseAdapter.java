/*
 * Serialises a paged tag-list response, with repeated MemoTag items at tag 1, a has-more flag at
 * tag 2 and a next-cursor string at tag 3. decode appends items and overwrites the scalars as tags
 * arrive, then builds once the message ends. encode writes the fields in tag order followed by
 * unknown fields. encodedSize mirrors encode exactly.
 */
package app.proto.codec;

import axon.proto.GetUserTagListResponse;
import axon.proto.MemoTag;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetUserTagListResponseAdapter extends ProtoAdapter {
    public GetUserTagListResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        GetUserTagListResponseBuilder builder = new GetUserTagListResponseBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                // Each tag 1 entry holds one MemoTag, so items build up in arrival order.
                builder.items.add((MemoTag) MemoTag.ADAPTER.decode(reader));
            } else if (tag == 2) {
                // BOOL is a varint, so true costs 1 data byte after its 1-byte key.
                builder.hasMore = ProtoAdapter.BOOL.decode(reader);
            } else if (tag != 3) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.nextCursor = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GetUserTagListResponse getUserTagListResponse = (GetUserTagListResponse) obj;
        // The repeated adapter emits one tag 1 entry for each tag in tag_list.
        MemoTag.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, getUserTagListResponse.tag_list);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, getUserTagListResponse.has_more);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, getUserTagListResponse.next_cursor);
        // Unknown fields are appended after the known tags, so they round-trip from decode.
        protoWriter.writeBytes(getUserTagListResponse.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetUserTagListResponse getUserTagListResponse = (GetUserTagListResponse) obj;
        // Example: has_more set to true adds 2 bytes, and a next_cursor of "xyz" adds 1 + 1 + 3 =
        // 5 bytes.
        return MemoTag.ADAPTER.asRepeated().encodedSizeWithTag(1, getUserTagListResponse.tag_list) + ProtoAdapter.BOOL.encodedSizeWithTag(2, getUserTagListResponse.has_more) + ProtoAdapter.STRING.encodedSizeWithTag(3, getUserTagListResponse.next_cursor) + getUserTagListResponse.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetUserTagListResponseBuilder builder = ((GetUserTagListResponse) value).newBuilder();
          // Items, flag and cursor are kept, and only unknown fields are removed.
          builder.clearUnknownFields();
          return builder.build();
    }
}
