/*
 * Serializes LibraryState with the Wire runtime. Sections are repeated at tag 1, has_more is a
 * bool at tag 2, the cursor is a string at tag 3 and filter_type is an enum at tag 4. decode fills
 * a LibraryStateBuilder, where sections live in items and the cursor in nextCursor, then calls
 * build. encode and encodedSize mirror each other field by field, including the null check on the
 * cursor. An enum number this build does not recognise is kept as an unknown field instead of
 * failing the decode.
 */
package app.proto.codec;

import axon.proto.FilterType;
import axon.proto.LibrarySectionData;
import axon.proto.LibraryState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LibraryStateAdapter extends ProtoAdapter {

    public LibraryStateAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        LibraryStateBuilder builder = new LibraryStateBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else {
                switch(tag) {
                    case 1:
                        // Each tag 1 record decodes one LibrarySectionData and appends it, keeping
                        // wire order.
                        builder.items.add(LibrarySectionData.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 3:
                        builder.nextCursor = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        // The varint is already consumed when the exception is thrown, so its
                        // number comes from the exception, widened to long. filterType keeps
                        // whatever the builder held before, and encode later emits the number
                        // through unknownFields.
                        try {
                            builder.filterType = FilterType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // unrecognised enum values are kept as unknown varint fields
                            builder.addUnknownField(
                                    tag,
                                    FieldEncoding.VARINT,
                                    (long) e.value
                            );
                        }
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
        final LibraryState sub = (LibraryState) subject;
        LibrarySectionData.ADAPTER.asRepeated().encodeWithTag(
                writer,
                1,
                sub.sections
        );
        ProtoAdapter.BOOL.encodeWithTag(
                writer,
                2,
                sub.has_more
        );
        // The cursor is written only when present.
        if(sub.cursor != null) {
            ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    sub.cursor
            );
        }
        // The enum is written as its numeric value in a varint at tag 4. A number kept from decode
        // travels separately among the unknown fields.
        FilterType.ADAPTER.encodeWithTag(
                writer,
                4,
                sub.filter_type
        );
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final LibraryState sub = (LibraryState) subject;
        int size = 0;
        size += LibrarySectionData.ADAPTER.asRepeated().encodedSizeWithTag(1, sub.sections);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, sub.has_more);
        if(sub.cursor != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, sub.cursor);
        }
        // With filter_type numbered 1, this adds key 32 ((4 << 3) | 0) plus one value byte, 2
        // bytes.
        size += FilterType.ADAPTER.encodedSizeWithTag(4, sub.filter_type);
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // Sections, paging fields and filter type are kept; only unknown fields are cleared.
          LibraryStateBuilder builder = ((LibraryState) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
