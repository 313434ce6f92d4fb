/*
 * Converts GetReferralHistoryResponse to and from Wire protobuf bytes: has_more bool at tag 1,
 * next_cursor string at tag 2, and referral entries at tag 3. The builder keeps the entries in
 * items, while the built message exposes them as referred_users. decode gives the final check and
 * construction to the builder's build method. encode and encodedSize go over the same fields in
 * the same order, then add unknown fields.
 */
package app.proto.codec;

import axon.proto.GetReferralHistoryResponse;
import axon.proto.ReferralInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetReferralHistoryResponseAdapter extends ProtoAdapter {

    public GetReferralHistoryResponseAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        GetReferralHistoryResponseBuilder builder = new GetReferralHistoryResponseBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else {
                switch(tag) {
                    case 1:
                        // Tags may come in any order; scalar tags overwrite and tag 3 accumulates.
                        builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 2:
                        builder.nextCursor = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // Each tag 3 occurrence is one ReferralInfo appended in wire order.
                        builder.items.add(ReferralInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                fieldEncoding.rawProtoAdapter().decode(reader)
                        );
                }
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object subject) throws IOException {
        final GetReferralHistoryResponse sub = (GetReferralHistoryResponse) subject;
        ProtoAdapter.BOOL.encodeWithTag(
                writer,
                1,
                sub.has_more
        );
        // next_cursor goes to encodeWithTag without a null check here, and encodedSize does the
        // same, so the two stay in step.
        ProtoAdapter.STRING.encodeWithTag(
                writer,
                2,
                sub.next_cursor
        );
        // Each referred user becomes a separate tag 3 record, the shape decode reads back one at a
        // time.
        ReferralInfo.ADAPTER.asRepeated().encodeWithTag(
                writer,
                3,
                sub.referred_users
        );
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final GetReferralHistoryResponse sub = (GetReferralHistoryResponse) subject;
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, sub.has_more);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, sub.next_cursor);
        // The repeated size is the sum over elements of key, length prefix and element size.
        size += ReferralInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, sub.referred_users);
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped; the history list and paging fields are kept.
          GetReferralHistoryResponseBuilder builder = ((GetReferralHistoryResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
