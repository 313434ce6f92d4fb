/*
 * Reads and writes GetAnyClawProfileFilesResponse with the Wire runtime. Each tag 1 holds one
 * AnyClawProfileFile, tag 2 an optional next_cursor string and tag 3 the required has_more flag.
 * decode appends files and sets scalars on a GetAnyClawProfileFilesResponseBuilder, then
 * constructs the response directly once has_more is known. encode and encodedSize visit the same
 * three fields in tag order with the same null check on next_cursor, followed by unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetAnyClawProfileFilesResponseAdapter extends ProtoAdapter {

    public GetAnyClawProfileFilesResponseAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        GetAnyClawProfileFilesResponseBuilder builder = new GetAnyClawProfileFilesResponseBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                // has_more is required: a message without tag 3 makes decode throw, naming
                // has_more, even when files and a cursor were present.
                if (builder.hasMore != null) {
                    return new GetAnyClawProfileFilesResponse(
                            builder.files,
                            builder.nextCursor,
                            builder.hasMore,
                            builder.buildUnknownFields()
                    );
                } else {
                    throw Internal.missingRequiredFields(
                            builder.hasMore,
                            "has_more"
                    );
                }
            } else {
                switch(tag) {
                    case 1:
                        // Each tag 1 record decodes one file and appends it, so the list keeps
                        // wire order. An absent tag leaves the list as the builder initialised it.
                        builder.files.add(AnyClawProfileFile.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.nextCursor = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.hasMore = ProtoAdapter.BOOL.decode(reader);
                        break;
                    default:
                        // Any other tag is kept raw under its own wire encoding for re-emission by
                        // encode.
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
        final GetAnyClawProfileFilesResponse sub = (GetAnyClawProfileFilesResponse) subject;
        // asRepeated writes each file as its own tag 1 record, matching the one-at-a-time append
        // in decode.
        AnyClawProfileFile.ADAPTER.asRepeated().encodeWithTag(
                writer,
                1,
                sub.files
        );
        // next_cursor is written only when set, so the last page can leave it out.
        if(sub.next_cursor != null) {
            ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    sub.next_cursor
            );
        }
        ProtoAdapter.BOOL.encodeWithTag(
                writer,
                3,
                sub.has_more
        );
        writer.writeBytes(sub.unknownFields());
    }

    @Override
    public int encodedSize(Object subject) {
        final GetAnyClawProfileFilesResponse sub = (GetAnyClawProfileFilesResponse) subject;
        int size = 0;
        size += AnyClawProfileFile.ADAPTER.asRepeated().encodedSizeWithTag(1, sub.files);
        if(sub.next_cursor != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, sub.next_cursor);
        }
        // has_more costs two bytes: key (3 << 3) | 0 = 24 and a one-byte value.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, sub.has_more);
        size += sub.unknownFields().size();
        return size;
    }

    @Override
    public Object redact(Object value) {
          // Files, cursor and flag are kept; only unknown fields are cleared.
          GetAnyClawProfileFilesResponseBuilder builder = ((GetAnyClawProfileFilesResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
